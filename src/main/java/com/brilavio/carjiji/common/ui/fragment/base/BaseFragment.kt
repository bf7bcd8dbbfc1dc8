/*
 * Gives screens a common base that inflates their ViewBinding by reflection, owns a lazily built
 * loading popup, and turns clicks on function items into navigation. The lifecycle order matters:
 * onCreateView fills the binding, onViewCreated then calls init, onResume calls immersionBar, and
 * onDestroyView clears the binding. Clicks flow from widgetClick into one of the functionClick
 * overloads, then into needLoginFunctionClick. That method may stop at the login prompt from
 * needLogin, post a bottom-nav event, or navigate. A true result means the click was handled;
 * false means the login prompt was shown or the link or type was not recognised.
 */
package com.brilavio.carjiji.common.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.dorritix.extensions.FlowBus
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.event.SwitchBottomNavEvent
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.exam.common.ui.fragment.FreeBookletFragmentArgs
import com.brilavio.carjiji.exam.common.ui.fragment.WrongFavorFragmentArgs
import java.lang.reflect.ParameterizedType

/**
 * VB must be the first type argument of the direct superclass, as in a subclass declared as
 * extending BaseFragment of a concrete binding; an intermediate generic class would make the
 * ParameterizedType lookup in onCreateView fail.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; the fragment instance can outlive its
     * view, so this must not keep views alive.
     */
    private var _binding: VB? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a callback that fires after the view is gone.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Built on first use, so it needs an attached context at that moment; it is tied to the
     * fragment lifecycle, and the user cannot close it by touching outside or pressing back, only
     * through dismissLoading.
     */
    protected val loadingDialog: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .borderRadius(resources.getDimension(R.dimen.corner_medium))
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .customHostLifecycle(lifecycle)
            .isLightStatusBar(true)
            .asLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the binding class given as the subclass's type argument via its static inflate method
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Boolean::class.java is the primitive boolean class, which matches the generated static
        // inflate(LayoutInflater, ViewGroup, boolean); a binding class without that exact public
        // method throws NoSuchMethodException here.
        val method =
            (type as Class<*>).getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        // The receiver is null because inflate is static; attachToParent is false because the
        // fragment manager adds the returned root to the container itself. The fragment's own
        // layoutInflater is used rather than the inflater parameter.
        @Suppress("UNCHECKED_CAST")
        _binding = method.invoke(null, layoutInflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the binding is set, so subclasses can touch binding safely inside init.
        init()
    }

    protected abstract fun init()

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just once, so status bar styling is reapplied when returning
        // from another screen.
        immersionBar()
    }

    protected open fun immersionBar() {}

    override fun onDestroyView() {
        // Cleared before super so nothing reads a stale view hierarchy once the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    fun showLoading(message: Int? = null) {
        // A null resource id gives a null title, so the popup shows only the spinner.
        loadingDialog.setTitle(message?.let { getString(it) })
        loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.smartDismiss()
    }

    /**
     * Returns false at once when logged in; otherwise it shows a confirm dialog and returns true,
     * and callers treat true as "stop here". On confirm, onConfirm runs first and then the login
     * graph opens; on cancel only onCancel runs.
     */
    fun needLogin(onCancel: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null): Boolean {
        if (Sp.isLogin) return false
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.user_not_login_tips),
                getString(R.string.user_not_login_cancel),
                getString(R.string.user_not_login_confirm),
                {
                    onConfirm?.invoke()
                    findNavController().navigate(MainGraphDirections.actionGlobalLoginGraph())
                },
                { onCancel?.invoke() },
                false
            )
            .show()
        return true
    }

    /**
     * 点击功能项
     */
    fun needLoginFunctionClick(
        isBought: Boolean,
        functionType: FunctionType,
        functionId: Int,
        arguments: Bundle? = null,
        animate: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
    ): Boolean {
        // The owned branch opens content directly; of its types, only PACKAGE, VIP and COUPON
        // still ask for login first.
        if (isBought) {
            // 已拥有该课程功能项
            when (functionType) {
                FunctionType.NO_ACTION -> {}
                FunctionType.BOOKLET -> {
                    // A non-positive id is swallowed: nothing opens, yet the method still reports
                    // true as handled.
                    if (functionId <= 0) return true
                    if (animate) {
                        findNavController().navigate(
                            MainGraphDirections.actionGlobalPracticeGraph(functionId)
                        )
                    } else {
                        findNavController().navigate(
                            MainGraphDirections.actionGlobalPracticeGraphNoAnim(functionId)
                        )
                    }
                }
                FunctionType.EXAM -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalMockExamGraph(functionId)
                    )
                }
                FunctionType.REAL_EXAM -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalRealMockExamGraph(functionId)
                    )
                }
                FunctionType.VIDEO -> {
                    // -1 is checked before the non-positive guard, so it switches to the bottom
                    // tab with index 2 instead of being ignored like 0 or -5.
                    if (functionId == -1) {
                        // 切换底部导航到视频栏
                        FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(2))
                    } else {
                        if (functionId <= 0) return true
                        if (animate) {
                            findNavController().navigate(
                                MainGraphDirections.actionGlobalVideoDetailFragment(functionId)
                            )
                        } else {
                            findNavController().navigate(
                                MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(functionId)
                            )
                        }
                    }
                }
                FunctionType.PACKAGE -> {
                    // needLogin returning true makes this method return false, and the prompt's
                    // callbacks decide what happens next.
                    if (needLogin(onCancel = onCancel, onConfirm = onConfirm)) return false
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalProductBuyFragment(productType = PaidProductType.PACKAGE, productId = functionId)
                    )
                }
                FunctionType.VIP -> {
                    if (needLogin(onCancel = onCancel, onConfirm = onConfirm)) return false
                    if (functionId <= 0) return true
                    // Uses the route-based navigate helper instead of a generated direction.
                    navigate(Routes.vipDetail(functionId))
                }
                FunctionType.ARTICLE -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalArticleDetailFragment(functionId)
                    )
                }
                FunctionType.COUPON -> {
                    if (needLogin(onCancel = onCancel, onConfirm = onConfirm)) return false
                    findNavController().navigate(MainGraphDirections.actionGlobalCouponGraph())
                }
                FunctionType.FREE_BOOKLET -> {
                    // FREE_BOOKLET and WRONG_FAVOR take their id and title from the bundle and
                    // ignore functionId; a null bundle means nothing opens.
                    if (arguments == null) return true
                    val args = FreeBookletFragmentArgs.fromBundle(arguments)
                    findNavController().navigate(MainGraphDirections.actionGlobalFreeBookletFragment(args.title, args.lessonId))
                }
                FunctionType.WRONG_FAVOR -> {
                    if (arguments == null) return true
                    val args = WrongFavorFragmentArgs.fromBundle(arguments)
                    findNavController().navigate(MainGraphDirections.actionGlobalWrongFavorGraph(args.lessonId))
                }
            }
        } else {
            // Unowned items check login before anything else, even NO_ACTION and COUPON. BOOKLET,
            // REAL_EXAM, VIDEO and PACKAGE then go to the purchase page with the matching product
            // type; the other types open the same screen as when owned.
            if (needLogin(onCancel = onCancel, onConfirm = onConfirm)) return false
            when (functionType) {
                FunctionType.NO_ACTION -> {}
                FunctionType.BOOKLET -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalProductBuyFragment(productType = PaidProductType.BOOKLET, productId = functionId)
                    )
                }
                FunctionType.EXAM -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalMockExamGraph(functionId)
                    )
                }
                FunctionType.REAL_EXAM -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalProductBuyFragment(productType = PaidProductType.REAL_EXAM, productId = functionId)
                    )
                }
                FunctionType.VIDEO -> {
                    if (functionId == -1) {
                        // 切换底部导航到视频栏
                        FlowBus.post(SwitchBottomNavEvent::class.java, SwitchBottomNavEvent(2))
                    } else {
                        if (functionId <= 0) return true
                        if (animate) {
                            // For unowned items, animate only affects VIDEO; an unowned BOOKLET
                            // always uses the animated purchase action.
                            findNavController().navigate(
                                MainGraphDirections.actionGlobalProductBuyFragment(productType = PaidProductType.VIDEO, productId = functionId)
                            )
                        } else {
                            findNavController().navigate(
                                MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType = PaidProductType.VIDEO, productId = functionId)
                            )
                        }
                    }
                }
                FunctionType.PACKAGE -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalProductBuyFragment(productType = PaidProductType.PACKAGE, productId = functionId)
                    )
                }
                FunctionType.VIP -> {
                    if (functionId <= 0) return true
                    navigate(Routes.vipDetail(functionId))
                }
                FunctionType.ARTICLE -> {
                    if (functionId <= 0) return true
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalArticleDetailFragment(functionId)
                    )
                }
                FunctionType.COUPON -> {
                    findNavController().navigate(MainGraphDirections.actionGlobalCouponGraph())
                }
                FunctionType.FREE_BOOKLET -> {
                    if (arguments == null) return true
                    val args = FreeBookletFragmentArgs.fromBundle(arguments)
                    findNavController().navigate(MainGraphDirections.actionGlobalFreeBookletFragment(args.title, args.lessonId))
                }
                FunctionType.WRONG_FAVOR -> {
                    if (arguments == null) return true
                    val args = WrongFavorFragmentArgs.fromBundle(arguments)
                    findNavController().navigate(MainGraphDirections.actionGlobalWrongFavorGraph(args.lessonId))
                }
            }
        }
        // Reached after a navigation, a bottom-nav event, or NO_ACTION.
        return true
    }

    /**
     * 点击功能项
     */
    fun functionClick(
        linkType: Int = 1,
        isBought: Boolean,
        functionType: FunctionType,
        functionId: Int,
        arguments: Bundle? = null,
        animate: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
    ): Boolean = when (linkType) {
        // In-app callers pass 0 and server items pass 1 (inner link); any other linkType returns
        // false and never navigates.
        0, 1 -> {
            needLoginFunctionClick(
                isBought = isBought,
                functionType = functionType,
                functionId = functionId,
                arguments = arguments,
                animate = animate,
                onCancel = onCancel,
                onConfirm = onConfirm
            )
        }
        else -> false
    }

    /**
     * A widget cell's click. The free-booklet (7) and wrong/favourite (8) cells open for
     * [lessonId], which they take from their args bundle; the other types pass none.
     */
    fun widgetClick(widget: Widget, lessonId: Int): Boolean = functionClick(
        widget.linkType,
        widget.isBought == 1,
        widget.type,
        widget.cid,
        when (widget.type) {
            // A null widget name becomes an empty title rather than failing the args constructor.
            7 -> FreeBookletFragmentArgs(widget.name.orEmpty(), lessonId).toBundle()
            8 -> WrongFavorFragmentArgs(lessonId).toBundle()
            else -> null
        }
    )

    /**
     * 点击功能项
     */
    fun functionClick(
        linkType: Int = 1,
        isBought: Boolean,
        functionType: Int,
        functionId: Int,
        arguments: Bundle? = null,
        animate: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
    ): Boolean { return when (linkType) {
        // Integer codes map to types here, and any other code, including 0, makes the whole
        // function return false through the non-local return inside the argument. No code maps to
        // EXAM, PACKAGE or NO_ACTION. Example: linkType 1, isBought false, functionType 5,
        // functionId 12 becomes REAL_EXAM; if the user is logged in, the REAL_EXAM purchase page
        // opens for product 12 and the result is true.
        0, 1 -> {
            needLoginFunctionClick(
                isBought = isBought,
                functionType = when (functionType) {
                    1 -> FunctionType.BOOKLET
                    2 -> FunctionType.VIDEO
                    3 -> FunctionType.ARTICLE
                    4 -> FunctionType.COUPON
                    5 -> FunctionType.REAL_EXAM
                    6 -> FunctionType.VIP
                    7 -> FunctionType.FREE_BOOKLET
                    8 -> FunctionType.WRONG_FAVOR
                    else -> return false
                },
                functionId = functionId,
                arguments = arguments,
                animate = animate,
                onCancel = onCancel,
                onConfirm = onConfirm
            )
        }
        else -> false
    } }

}
