/*
 * Builds the NavDirections objects that move the app to global destinations of the main navigation
 * graph, each pairing a resource action id with a Bundle of named arguments. Callers use only the
 * companion functions, which return either a private data class holding typed arguments or an
 * ActionOnlyNavDirections when the action takes none. A navigation controller reads actionId and
 * arguments from the returned object. Each arguments getter builds a fresh Bundle from the stored
 * fields on every access, so the objects share no mutable state. Bundle keys are fixed string
 * literals and must match the argument names the destinations read back.
 */
package com.brilavio.carjiji

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated, so the companion functions are
 * the only way in. Because every argument-carrying class below is private, callers see only the
 * NavDirections interface.
 */
class MainGraphDirections private constructor() {
  /**
   * Being a data class, two instances with the same firstLaunch value compare equal and hash
   * alike, and the same holds for every data class in this holder.
   */
  private data class ActionGlobalLoginGraph(
    val firstLaunch: Boolean = false
  ) : NavDirections {
    /**
     * The id names an action declared in the navigation resource. Navigating with an id the
     * current graph does not contain fails at navigation time, not when this object is built.
     */
    override val actionId: Int = R.id.action_global_loginGraph

    /**
     * The suppression quiets a compiler warning about casts to Parcelable or Serializable that
     * cannot be proven to succeed. It sits on every getter here, including ones that only store
     * primitives and do no such casts.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is made on each read, so changing the returned Bundle does not change this
        // object or later reads.
        val result = Bundle()
        result.putBoolean("firstLaunch", this.firstLaunch)
        return result
      }
  }

  /**
   * SearchType is passed as an object rather than a primitive, so the getter must choose how to
   * store it in a Bundle.
   */
  private data class ActionGlobalSearchFragment(
    val searchType: SearchType
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_searchFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks run on the declared class, not on the runtime value, so every instance takes
        // the same branch. Parcelable is tried first. A Kotlin enum implements Serializable
        // through java.lang.Enum, so an enum type reaches the second branch. This is why the
        // message lists Enum without a separate check.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putParcelable("searchType", this.searchType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putSerializable("searchType", this.searchType as Serializable)
        } else {
          // This is only reached if SearchType is neither Parcelable nor Serializable, and then
          // every call to arguments throws, not just one with an odd value.
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries one Int under the key "articleId". ActionGlobalExamArticleDetailFragment uses the same
   * key and type but a different action id, so the two lead to different destinations with an
   * identical Bundle.
   */
  private data class ActionGlobalArticleDetailFragment(
    val articleId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_articleDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("articleId", this.articleId)
        return result
      }
  }

  /**
   * This class and ActionGlobalPracticeGraphNoAnim build the same single-key Bundle with
   * "bookletId". They differ only in actionId, so any difference in behaviour comes from how the
   * two actions are declared in the graph.
   */
  private data class ActionGlobalPracticeGraph(
    val bookletId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_practiceGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("bookletId", this.bookletId)
        return result
      }
  }

  private data class ActionGlobalPracticeGraphNoAnim(
    val bookletId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_practiceGraph_no_anim

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("bookletId", this.bookletId)
        return result
      }
  }

  /**
   * The mock exam and real mock exam classes both put an Int under "examId". Only the action id
   * tells them apart.
   */
  private data class ActionGlobalMockExamGraph(
    val examId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_mockExamGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("examId", this.examId)
        return result
      }
  }

  private data class ActionGlobalRealMockExamGraph(
    val examId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_realMockExamGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("examId", this.examId)
        return result
      }
  }

  /**
   * Int values are stored unchecked, so zero or a negative id reaches the destination as given.
   */
  private data class ActionGlobalWrongFavorGraph(
    val lessonId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_wrongFavorGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        return result
      }
  }

  /**
   * Both fields are non-null, so the "title" key always holds a real String here. The web view
   * action below may hold null under the same key name.
   */
  private data class ActionGlobalFreeBookletFragment(
    val title: String,
    val lessonId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_freeBookletFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("lessonId", this.lessonId)
        return result
      }
  }

  private data class ActionGlobalExamArticleDetailFragment(
    val articleId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_examArticleDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("articleId", this.articleId)
        return result
      }
  }

  /**
   * The video learn and video real classes put an Int under "lessonId" and differ only in
   * actionId. The same is true of the video detail pair below, which uses "videoId".
   */
  private data class ActionGlobalVideoLearnFragment(
    val lessonId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_videoLearnFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        return result
      }
  }

  private data class ActionGlobalVideoRealFragment(
    val lessonId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_videoRealFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        return result
      }
  }

  private data class ActionGlobalVideoDetailFragment(
    val videoId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_videoDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("videoId", this.videoId)
        return result
      }
  }

  private data class ActionGlobalVideoDetailFragmentNoAnim(
    val videoId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_videoDetailFragment_no_anim

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("videoId", this.videoId)
        return result
      }
  }

  /**
   * AppConfig goes through the same Parcelable, then Serializable, check as SearchType. If
   * AppConfig is neither, reading arguments throws UnsupportedOperationException.
   */
  private data class ActionGlobalAppConfigGraph(
    val appConfig: AppConfig
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_appConfigGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AppConfig::class.java)) {
          result.putParcelable("appConfig", this.appConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppConfig::class.java)) {
          result.putSerializable("appConfig", this.appConfig as Serializable)
        } else {
          throw UnsupportedOperationException(AppConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All three fields are nullable and nothing here requires any of them to be set. For example, a
   * call with a url and null title and richText still works.
   */
  private data class ActionGlobalWebViewFragment(
    val title: String?,
    val url: String?,
    val richText: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webViewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so all three keys are always present in the Bundle, even when a
        // value is null. A destination checking containsKey will find each key; it must check the
        // value for null instead.
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putString("richText", this.richText)
        return result
      }
  }

  /**
   * This class and the NoAnim variant below store productType by the same branch logic, then
   * productId. They differ only in actionId.
   */
  private data class ActionGlobalProductBuyFragment(
    val productType: PaidProductType,
    val productId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_productBuyFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen by PaidProductType's declared class, so it is the same for every
        // product type value.
        if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          result.putParcelable("productType", this.productType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          result.putSerializable("productType", this.productType as Serializable)
        } else {
          throw UnsupportedOperationException(PaidProductType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // productId is added only after productType succeeds. If the else branch throws, no Bundle
        // is returned at all.
        result.putInt("productId", this.productId)
        return result
      }
  }

  private data class ActionGlobalProductBuyFragmentNoAnim(
    val productType: PaidProductType,
    val productId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_productBuyFragment_no_anim

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          result.putParcelable("productType", this.productType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          result.putSerializable("productType", this.productType as Serializable)
        } else {
          throw UnsupportedOperationException(PaidProductType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("productId", this.productId)
        return result
      }
  }

  /**
   * Extends the buy arguments with vipId. The default of -1 applies both when the data class is
   * built directly and when the companion function is called without it.
   */
  private data class ActionGlobalProductPaymentFragment(
    val productType: PaidProductType,
    val productId: Int,
    val vipId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_productPaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          result.putParcelable("productType", this.productType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          result.putSerializable("productType", this.productType as Serializable)
        } else {
          throw UnsupportedOperationException(PaidProductType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("productId", this.productId)
        // vipId is always written, so the destination receives -1, not a missing key, when the
        // caller left it out.
        result.putInt("vipId", this.vipId)
        return result
      }
  }

  /**
   * Public entry points, one per global action. Functions without parameters return
   * ActionOnlyNavDirections, which carries just the action id. The others wrap their parameters in
   * the matching private class.
   */
  companion object {
    /**
     * Omitting firstLaunch yields false, the same default the data class declares.
     */
    public fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        ActionGlobalLoginGraph(firstLaunch)

    /**
     * The action takes no arguments here, so any argument the destination declares must have a
     * default in the graph, or reading it there will fail.
     */
    public fun actionGlobalOrderGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_orderGraph)

    public fun actionGlobalSettingsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_settingsGraph)

    public fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        ActionGlobalSearchFragment(searchType)

    public fun actionGlobalAppWidgetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_appWidgetFragment)

    public fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        ActionGlobalArticleDetailFragment(articleId)

    public fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        ActionGlobalPracticeGraph(bookletId)

    public fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
        ActionGlobalPracticeGraphNoAnim(bookletId)

    public fun actionGlobalMockExamGraph(examId: Int): NavDirections =
        ActionGlobalMockExamGraph(examId)

    public fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
        ActionGlobalRealMockExamGraph(examId)

    public fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
        ActionGlobalWrongFavorGraph(lessonId)

    public fun actionGlobalBoughtRecordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_boughtRecordFragment)

    public fun actionGlobalSyncDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_syncDataFragment)

    /**
     * Argument order is title then lessonId, matching the data class constructor.
     */
    public fun actionGlobalFreeBookletFragment(title: String, lessonId: Int): NavDirections =
        ActionGlobalFreeBookletFragment(title, lessonId)

    public fun actionGlobalExamArticleDetailFragment(articleId: Int): NavDirections =
        ActionGlobalExamArticleDetailFragment(articleId)

    public fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
        ActionGlobalVideoLearnFragment(lessonId)

    public fun actionGlobalVideoRealFragment(lessonId: Int): NavDirections =
        ActionGlobalVideoRealFragment(lessonId)

    public fun actionGlobalCouponGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_couponGraph)

    public fun actionGlobalVideoDetailFragment(videoId: Int): NavDirections =
        ActionGlobalVideoDetailFragment(videoId)

    public fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int): NavDirections =
        ActionGlobalVideoDetailFragmentNoAnim(videoId)

    public fun actionGlobalVideoRecommendFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_videoRecommendFragment)

    public fun actionGlobalVideoHotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_videoHotFragment)

    public fun actionGlobalVideoSellWellFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_videoSellWellFragment)

    public fun actionGlobalVideoCategoryGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_videoCategoryGraph)

    public fun actionGlobalVideoHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_videoHistoryFragment)

    public fun actionGlobalRedeemZoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_redeemZoneFragment)

    public fun actionGlobalRedeemRecordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_redeemRecordFragment)

    public fun actionGlobalAboutGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_aboutGraph)

    public fun actionGlobalStudentGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_studentGraph)

    public fun actionGlobalCoachGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_coachGraph)

    /**
     * The appConfig reference is stored as given. It is written into a Bundle only when arguments
     * is read.
     */
    public fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        ActionGlobalAppConfigGraph(appConfig)

    /**
     * Any mix of nulls is accepted, including all three null.
     */
    public fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      richText: String?
    ): NavDirections = ActionGlobalWebViewFragment(title, url, richText)

    public fun actionGlobalHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_helpFragment)

    public fun actionGlobalLocationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_locationFragment)

    /**
     * Building this object never throws. An unsupported PaidProductType fails only later, when
     * arguments is read during navigation.
     */
    public fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int):
        NavDirections = ActionGlobalProductBuyFragment(productType, productId)

    public fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int):
        NavDirections = ActionGlobalProductBuyFragmentNoAnim(productType, productId)

    /**
     * With vipId left out, the Bundle holds productType, productId and vipId -1. Passing vipId = 7
     * stores 7 under the same key.
     */
    public fun actionGlobalProductPaymentFragment(
      productType: PaidProductType,
      productId: Int,
      vipId: Int = -1
    ): NavDirections = ActionGlobalProductPaymentFragment(productType, productId, vipId)
  }
}
