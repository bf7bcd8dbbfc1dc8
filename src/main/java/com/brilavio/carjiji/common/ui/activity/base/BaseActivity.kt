package com.brilavio.carjiji.common.ui.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null
    /**
     * The binding is set in onCreate, before init() runs. Reading it earlier throws
     * NullPointerException.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the binding class given as the subclass's type argument via its static inflate method
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // As with BaseFragment, the concrete activity must extend BaseActivity directly, with its
        // binding class as the type argument.
        val method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        _binding = method.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // init runs once the content view is set, so the fragments declared in the layout exist.
        init()
    }

    protected abstract fun init()
}
