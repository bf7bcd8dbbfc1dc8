/*
 * Room entity for a saved login, keyed by account so each account has at most one row. The DAO
 * orders accounts by lastTime, and the DiffUtil callback matches list items by account.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "login_accounts")
data class LoginAccount(@PrimaryKey val account: String, val password: String, val isAutoLogin: Boolean, val lastTime: Long) {
    object Comparator : DiffUtil.ItemCallback<LoginAccount>() {
        override fun areItemsTheSame(oldItem: LoginAccount, newItem: LoginAccount): Boolean {
            return oldItem.account == newItem.account
        }

        override fun areContentsTheSame(oldItem: LoginAccount, newItem: LoginAccount): Boolean {
            return oldItem == newItem
        }
    }
}
