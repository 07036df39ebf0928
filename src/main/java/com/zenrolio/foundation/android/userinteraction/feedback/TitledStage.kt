package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * One step of the feedback questionnaire, shown under a title string.
 */
abstract class TitledStage(@StringRes val title: Int) : Parcelable
