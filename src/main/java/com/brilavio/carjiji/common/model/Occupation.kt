/*
 * Lists occupation choices, each pairing display text with a value from 1 to 12; each value equals
 * its ordinal plus one.
 */
package com.brilavio.carjiji.common.model

enum class Occupation(val text: String, val value: Int) {
    O_1("计算机/互联网/通讯", 1),
    O_2("生产/工艺/制造", 2),
    O_3("医疗/护理/制药", 3),
    O_4("金融/银行/投资/保险", 4),
    O_5("商业/服务业/个体经营", 5),
    O_6("文化/广告/传媒", 6),
    O_7("娱乐/艺术/表演", 7),
    O_8("律师/法务", 8),
    O_9("教育/培训", 9),
    O_10("公务员/行政/事业单位", 10),
    O_11("学生", 11),
    O_12("其他", 12)
}
