/*
 * Carries the seven values the practice result screen needs between navigation destinations: a
 * booklet id and name, a time string and four counts. It converts them to and from a Bundle or a
 * SavedStateHandle under string keys equal to the property names. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle, so a value written by one method reads
 * back through its partner. Both readers treat every key as required: a missing key, or a null
 * value for any argument, throws IllegalArgumentException instead of falling back to a default.
 * Any key renamed in one method must be renamed in all four.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All seven properties are non-null, and both factory methods throw before construction whenever
 * an entry is absent or null, so code reading these properties never needs null handling.
 */
data class PracticeResultFragmentArgs(
    val bookletId: Int,
    val bookletName: String,
    val useTime: String,
    val thisAnswerCount: Int,
    val thisWrongCount: Int,
    val allCompleteCount: Int,
    val allIncompleteCount: Int
) : NavArgs {
    /**
     * The ints go in with putInt and the strings with putString, which matches the getInt and
     * getString calls fromBundle uses for the same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bookletId", this.bookletId)
        result.putString("bookletName", this.bookletName)
        result.putString("useTime", this.useTime)
        result.putInt("thisAnswerCount", this.thisAnswerCount)
        result.putInt("thisWrongCount", this.thisWrongCount)
        result.putInt("allCompleteCount", this.allCompleteCount)
        result.putInt("allIncompleteCount", this.allIncompleteCount)
        return result
    }

    /**
     * Uses the same key names as toBundle, so fromSavedStateHandle can rebuild an equal instance;
     * the Int values are stored as objects here, which is why that reader declares them as Int?
     * and checks for null.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bookletId", this.bookletId)
        result.set("bookletName", this.bookletName)
        result.set("useTime", this.useTime)
        result.set("thisAnswerCount", this.thisAnswerCount)
        result.set("thisWrongCount", this.thisWrongCount)
        result.set("allCompleteCount", this.allCompleteCount)
        result.set("allIncompleteCount", this.allIncompleteCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeResultFragmentArgs {
            // Tells the Bundle which class loader to use when it unpacks stored objects, before
            // any value is read from it.
            bundle.setClassLoader(PracticeResultFragmentArgs::class.java.classLoader)
            val __bookletId : Int
            // The presence check is needed because getInt returns 0 for an absent key, so without
            // it a missing bookletId would pass as a real id of 0.
            if (bundle.containsKey("bookletId")) {
                __bookletId = bundle.getInt("bookletId")
            } else {
                throw IllegalArgumentException("Required argument \"bookletId\" is missing and does not have an android:defaultValue")
            }
            val __bookletName : String?
            if (bundle.containsKey("bookletName")) {
                // getString can return null even when the key exists, if a null was stored, so a
                // present key still needs this separate null check.
                __bookletName = bundle.getString("bookletName")
                if (__bookletName == null) {
                    throw IllegalArgumentException("Argument \"bookletName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookletName\" is missing and does not have an android:defaultValue")
            }
            val __useTime : String?
            if (bundle.containsKey("useTime")) {
                __useTime = bundle.getString("useTime")
                if (__useTime == null) {
                    throw IllegalArgumentException("Argument \"useTime\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"useTime\" is missing and does not have an android:defaultValue")
            }
            // Each count gets the same presence check; without it a missing thisWrongCount would
            // read as 0 and look like a run with no wrong answers.
            val __thisAnswerCount : Int
            if (bundle.containsKey("thisAnswerCount")) {
                __thisAnswerCount = bundle.getInt("thisAnswerCount")
            } else {
                throw IllegalArgumentException("Required argument \"thisAnswerCount\" is missing and does not have an android:defaultValue")
            }
            val __thisWrongCount : Int
            if (bundle.containsKey("thisWrongCount")) {
                __thisWrongCount = bundle.getInt("thisWrongCount")
            } else {
                throw IllegalArgumentException("Required argument \"thisWrongCount\" is missing and does not have an android:defaultValue")
            }
            val __allCompleteCount : Int
            if (bundle.containsKey("allCompleteCount")) {
                __allCompleteCount = bundle.getInt("allCompleteCount")
            } else {
                throw IllegalArgumentException("Required argument \"allCompleteCount\" is missing and does not have an android:defaultValue")
            }
            val __allIncompleteCount : Int
            if (bundle.containsKey("allIncompleteCount")) {
                __allIncompleteCount = bundle.getInt("allIncompleteCount")
            } else {
                throw IllegalArgumentException("Required argument \"allIncompleteCount\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all seven entries passed; the String? locals are smart-cast to
            // String here because every null branch above threw.
            return PracticeResultFragmentArgs(__bookletId, __bookletName, __useTime,
                    __thisAnswerCount, __thisWrongCount, __allCompleteCount, __allIncompleteCount)
        }

        /**
         * Mirrors fromBundle, with one difference: values in a SavedStateHandle are objects, so
         * even the ints can be present yet null. That case gets the "does not support null values"
         * message, while null strings get the "marked as non-null" message.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PracticeResultFragmentArgs {
            val __bookletId : Int?
            if (savedStateHandle.contains("bookletId")) {
                // The indexed get takes its type from the declared Int? local, so a stored null
                // lands here and is caught by the next check instead of by the Int constructor
                // parameter.
                __bookletId = savedStateHandle["bookletId"]
                if (__bookletId == null) {
                    throw IllegalArgumentException("Argument \"bookletId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookletId\" is missing and does not have an android:defaultValue")
            }
            val __bookletName : String?
            if (savedStateHandle.contains("bookletName")) {
                __bookletName = savedStateHandle["bookletName"]
                if (__bookletName == null) {
                    throw IllegalArgumentException("Argument \"bookletName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookletName\" is missing and does not have an android:defaultValue")
            }
            val __useTime : String?
            if (savedStateHandle.contains("useTime")) {
                __useTime = savedStateHandle["useTime"]
                if (__useTime == null) {
                    throw IllegalArgumentException("Argument \"useTime\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"useTime\" is missing and does not have an android:defaultValue")
            }
            val __thisAnswerCount : Int?
            if (savedStateHandle.contains("thisAnswerCount")) {
                __thisAnswerCount = savedStateHandle["thisAnswerCount"]
                if (__thisAnswerCount == null) {
                    throw IllegalArgumentException("Argument \"thisAnswerCount\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thisAnswerCount\" is missing and does not have an android:defaultValue")
            }
            val __thisWrongCount : Int?
            if (savedStateHandle.contains("thisWrongCount")) {
                __thisWrongCount = savedStateHandle["thisWrongCount"]
                if (__thisWrongCount == null) {
                    throw IllegalArgumentException("Argument \"thisWrongCount\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thisWrongCount\" is missing and does not have an android:defaultValue")
            }
            val __allCompleteCount : Int?
            if (savedStateHandle.contains("allCompleteCount")) {
                __allCompleteCount = savedStateHandle["allCompleteCount"]
                if (__allCompleteCount == null) {
                    throw IllegalArgumentException("Argument \"allCompleteCount\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"allCompleteCount\" is missing and does not have an android:defaultValue")
            }
            val __allIncompleteCount : Int?
            if (savedStateHandle.contains("allIncompleteCount")) {
                __allIncompleteCount = savedStateHandle["allIncompleteCount"]
                if (__allIncompleteCount == null) {
                    throw IllegalArgumentException("Argument \"allIncompleteCount\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"allIncompleteCount\" is missing and does not have an android:defaultValue")
            }
            // Each Int? and String? local is smart-cast to its non-null type here, since every
            // null or missing case above ended in a throw.
            return PracticeResultFragmentArgs(__bookletId, __bookletName, __useTime,
                    __thisAnswerCount, __thisWrongCount, __allCompleteCount, __allIncompleteCount)
        }
    }
}
