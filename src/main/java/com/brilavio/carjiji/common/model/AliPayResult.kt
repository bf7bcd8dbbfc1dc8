/*
 * Wraps a string map, exposing three of its entries as properties.
 */
package com.brilavio.carjiji.common.model

class AliPayResult(map: Map<String, String>) {
    /**
     * Delegated by key, so reading a property whose key is absent throws NoSuchElementException.
     */
    val resultStatus: String by map
    val result: String by map
    val memo: String by map
}
