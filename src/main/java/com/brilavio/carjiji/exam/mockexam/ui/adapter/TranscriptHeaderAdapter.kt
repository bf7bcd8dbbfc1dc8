/*
 * Supplies a single static header row for the transcript list. The item is set to Unit at
 * construction so the adapter has exactly one item to show. Binding does nothing, because the
 * header's content comes entirely from its inflated layout.
 */
package com.brilavio.carjiji.exam.mockexam.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorritix.ui.adapter.BaseViewHolder
import com.brilavio.carjiji.databinding.ItemTranscriptHeaderBinding

class TranscriptHeaderAdapter : BaseSingleItemAdapter<Unit, BaseViewHolder<ItemTranscriptHeaderBinding>>() {
    init {
        item = Unit
    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemTranscriptHeaderBinding> {
        val binding = ItemTranscriptHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemTranscriptHeaderBinding>, item: Unit?) {

    }

}
