/*
 * Application delegate that installs MultiDex, starts remote config, and supplies the logger list
 * plus the in-app purchase, rating and feedback configurations through overridden factory methods.
 * Ads start only on request through startAds, and the adsStarted flag keeps the provider registry
 * from being filled twice. The feedback configuration is a tree of question and input stages keyed
 * by string resource id, with -1 as the key of the root question.
 */
package zenvetec.mobile.discount.calculator;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.zenrolio.foundation.analytics.firebase.FirebaseUsageLogger;
import com.zenrolio.foundation.analytics.firebase.FirebaseUsageLoggerConfig;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.market.AppStoreIntent;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.market.InAppPurchaseConfig;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfigProvider;
import com.zenrolio.foundation.android.userinteraction.feedback.InputStage;
import com.zenrolio.foundation.android.userinteraction.feedback.QuestionStage;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfigProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import zenvetec.mobile.discount.calculator.ads.CalculatorAdConfigurationVariant;
import zenvetec.mobile.discount.calculator.iap.InAppPurchaseConfigProvider;
import zenvetec.mobile.discount.calculator.utils.ApplicationRemoteConfig;

public class CalculatorApplication extends ApplicationDelegateBase implements RatingConfigProvider, FeedbackConfigProvider {
  /**
   * Set on the first startAds call and never cleared, so later calls are ignored even if they pass
   * a different gdprApplies value.
   */
  public boolean adsStarted;

  public static CalculatorApplication getInstance() {
    return (CalculatorApplication) ApplicationDelegateBase.getInstance();
  }

  public void startAds(boolean gdprApplies) {
    if (adsStarted) {
      return;
    }
    adsStarted = true;

    // The lambda captures gdprApplies from this first call, because later calls never get past the
    // flag check.
    ProviderRegistry.registerProviders(this,
        () -> CalculatorAdConfigurationVariant.create(gdprApplies)
    );
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex is installed on the base context only after super.attachBaseContext has attached
    // it.
    MultiDex.install(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Remote config is initialized after super.onCreate, so the base delegate's own setup has
    // already run.
    ApplicationRemoteConfig.initialize(this);
  }

    @Override
    public final ArrayList createLoggers() {
        ArrayList loggers = new ArrayList<>();
        // Firebase is the only logger in the returned list.
        loggers.add(new FirebaseUsageLogger(ApplicationDelegateBase.getInstance(), FirebaseUsageLoggerConfig.defaultConfig));
        return loggers;
    }

    @Override
    public final InAppPurchaseConfig getInAppPurchaseConfig() {
        return InAppPurchaseConfigProvider.createPurchaseConfig();
    }

    @Override
    public final RatingConfig getRatingConfig() {
        // Points rating at this package's Google Play listing, with an empty extra list.
        AppStoreIntent storeIntent = new GooglePlayStoreIntent(this, getPackageName(), EmptyList.INSTANCE);

        RatingConfig.Builder builder = new RatingConfig.Builder(storeIntent);
        builder.setThemeResId(R.style.Theme_RatingEmpower);
        builder.setSettingsName("v3-");
        return builder.build();
    }

    @Override
    public final FeedbackConfig getFeedbackConfig() {
        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();
        String email = getString(R.string.feedback_email);
        builder.setAppEmail(email);

        QuestionStage rootStage;

            // The builder starts with a single input stage keyed by the how-can-we-help string.
            // The stages added at the end go into the same map.
            builder.setTheme(R.style.Theme_App_Feedback);

            InputStage input = new InputStage(R.string.redist_feedback_how_can_we_help_you);

            builder.getStages().put(R.string.redist_feedback_how_can_we_help_you, input);
            builder.setSingleStage(true);

        // Issue options without the "annoying ads" answer
        ArrayList otherIssueStages = new ArrayList<>();
        // The filtered copy becomes the answer list of the what-is-the-issue question below. The
        // builder's own list is read and left as it is.
        List<Integer> currentStages = builder.getIssueStages();
        int size = currentStages.size();
        for (int i = 0; i < size; i++) {
            Object stage = currentStages.get(i);
            // Every entry of the builder's issue list is a string id.
            if (((Number) stage).intValue() == R.string.redist_feedback_lots_of_annoying_ads) {
                continue;
            }
            otherIssueStages.add(stage);
        }

        Integer brokenStage = R.string.redist_feedback_i_experienced_an_issue;
        Integer needHelpStage = R.string.redist_feedback_i_dont_need_help;
        Integer otherStage = R.string.redist_feedback_other;
        // Root answers in display order. The "love your app" entry is null unless the builder's
        // rating is -1.
        Integer[] elements = {
                brokenStage,
                R.string.redist_feedback_function_is_missing,
                R.string.redist_feedback_i_have_an_idea_to_share,
                R.string.redist_feedback_complicated_to_use,
                R.string.redist_feedback_lots_of_annoying_ads,
                builder.getRating() != -1 ? null : R.string.redist_feedback_i_love_your_app,
                otherStage,
                needHelpStage
        };

        // filterNotNull drops the empty love-your-app slot, so the root offers seven answers when
        // the rating is not -1 and eight when it is.
        rootStage = new QuestionStage(R.string.redist_feedback_how_can_we_help_you, ArraysKt.filterNotNull(elements));

        // Maps each root answer to its follow-up stage, with -1 as the key of the root. The issue
        // answer leads to a second question, and most other answers lead to a text input. The ads
        // and love-your-app answers get no entry in this array.
        kotlin.Pair[] pairs = {new kotlin.Pair(-1, rootStage), new kotlin.Pair(brokenStage, new QuestionStage(R.string.redist_feedback_what_is_the_issue, otherIssueStages)), new kotlin.Pair(R.string.redist_feedback_function_is_missing, new InputStage(R.string.redist_feedback_function_is_missing)), new kotlin.Pair(R.string.redist_feedback_i_have_an_idea_to_share, new InputStage(R.string.redist_feedback_tell_us_your_amazing_idea)), new kotlin.Pair(R.string.redist_feedback_complicated_to_use, new InputStage(R.string.redist_feedback_complicated_to_use)), new kotlin.Pair(otherStage, new InputStage(R.string.redist_feedback_how_can_we_help_you)), new kotlin.Pair(needHelpStage, new InputStage(R.string.redist_feedback_i_dont_need_help))};

        // No pair uses the how-can-we-help key, so putAll keeps the input stage that was stored
        // earlier under that key.
        builder.getStages().putAll(MapsKt.mapOf(pairs));

        return builder.build();
    }
}
