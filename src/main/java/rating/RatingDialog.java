/*
 * Builds a rating prompt from a Builder whose fields set the texts, colours, star count, store
 * link and feedback listener. The constructor inflates the layout and wires every view from those
 * fields. showFeedback switches between two states: the rating bar with never and maybe, or the
 * feedback form with cancel and submit. A done flag in the dialog's own preferences file records a
 * final answer, and show() checks it, so once the flag is set this class never shows the dialog
 * again.
 */
package rating;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelravo.iptv.player.R;

import app.databinding.RatingDialogBinding;

/**
 * Asks the user to rate the app. A full rating opens the store page; a lower one asks what to
 * improve and hands the text to the submit listener. "Never" and a given rating end the asking;
 * "maybe" asks again next time.
 */
public final class RatingDialog extends AppCompatDialog {
    /**
     * The file and key are the same for every instance, so the done flag holds across dialogs and
     * across launches.
     */
    public static final String PREFS = "rating_dialog";
    public static final String KEY_DONE = "done";

    public interface OnSubmitListener {
        void onSubmit(String feedback);
    }

    public final Builder builder;
    public final SharedPreferences preferences;
    public final RatingDialogBinding binding;

    public RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.preferences = builder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Inflated with no parent and then set as the content view, so views are looked up from
        // the binding's root.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.rating_dialog, null, false);
        setContentView(this.binding.getRoot());
        bindViews();
    }

    /**
     * The caller's variable type fixes T, and an id whose view has a different type fails with
     * ClassCastException at the assignment.
     */
    private <T extends View> T view(int id) {
        return this.binding.getRoot().findViewById(id);
    }

    private void bindViews() {
        Context context = this.builder.context;
        View background = view(R.id.dialog_rating_bg);
        // Colour fields hold resource ids, which are resolved here against the builder's context.
        background.setBackground(new ColorDrawable(ContextCompat.getColor(context, this.builder.backgroundColor)));
        ImageView icon = view(R.id.dialog_rating_icon);
        // A null icon leaves the image empty.
        icon.setImageDrawable(this.builder.icon);
        TextView title = view(R.id.dialog_rating_title);
        title.setText(this.builder.ratingExperienceText);
        title.setTextColor(ContextCompat.getColor(context, this.builder.headerTextColor));
        RatingBar ratingBar = view(R.id.dialog_rating_rating_bar);
        ratingBar.setNumStars(this.builder.numberOfStars);
        // A step of 1 keeps ratings whole, so a full rating equals numberOfStars exactly.
        ratingBar.setStepSize(1f);
        // defaultRating is 0 unless it is set.
        ratingBar.setRating(this.builder.defaultRating);
        ratingBar.getProgressDrawable().setTint(ContextCompat.getColor(context, this.builder.ratingColor));
        TextView feedbackTitle = view(R.id.dialog_rating_feedback_title);
        feedbackTitle.setText(this.builder.feedbackTitle);
        feedbackTitle.setTextColor(ContextCompat.getColor(context, this.builder.textColor));
        EditText feedback = view(R.id.dialog_rating_feedback);
        feedback.setHint(this.builder.feedbackText);
        feedback.setTextColor(ContextCompat.getColor(context, this.builder.textColor));
        TextView never = view(R.id.dialog_rating_button_negative);
        never.setText(this.builder.negativeText);
        never.setTextColor(ContextCompat.getColor(context, this.builder.secondaryTextColor));
        // Never records done before closing, so the dialog is not shown again.
        never.setOnClickListener(v -> finish());
        TextView maybe = view(R.id.dialog_rating_button_positive);
        maybe.setText(this.builder.neutralText);
        maybe.setTextColor(ContextCompat.getColor(context, this.builder.accentColor));
        // Maybe only dismisses and leaves done unset, so the next show() displays the dialog
        // again.
        maybe.setOnClickListener(v -> dismiss());
        TextView cancel = view(R.id.dialog_rating_button_feedback_cancel);
        cancel.setText(this.builder.cancelText);
        cancel.setTextColor(ContextCompat.getColor(context, this.builder.secondaryTextColor));
        // Cancel in the feedback form also leaves done unset.
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = view(R.id.dialog_rating_button_feedback_submit);
        submit.setText(this.builder.submitText);
        submit.setTextColor(ContextCompat.getColor(context, this.builder.accentColor));
        submit.setOnClickListener(v -> {
            // The text is trimmed, so feedback made only of whitespace counts as empty.
            String text = feedback.getText() == null ? "" : feedback.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // Empty feedback keeps the dialog open and focuses the field instead of
                // submitting.
                feedback.requestFocus();
                return;
            }
            // With no listener the text is dropped, but the dialog still finishes and sets done.
            if (this.builder.onSubmitListener != null) {
                this.builder.onSubmitListener.onSubmit(text);
            }
            finish();
        });
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Only changes made by the user count, so a rating set in code never opens the store
            // or the form.
            if (fromUser) {
                onRated(rating);
            }
        });
        // The dialog starts in the rating state.
        showFeedback(false);
    }

    private void showFeedback(boolean show) {
        // The form and the rating views are always set to opposite states: show true makes the
        // form VISIBLE and hides the bar and its buttons.
        int form = show ? View.VISIBLE : View.GONE;
        view(R.id.dialog_rating_feedback_title).setVisibility(form);
        view(R.id.dialog_rating_feedback).setVisibility(form);
        view(R.id.dialog_rating_feedback_buttons).setVisibility(form);
        view(R.id.dialog_rating_buttons).setVisibility(show ? View.GONE : View.VISIBLE);
        view(R.id.dialog_rating_rating_bar).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * A full rating opens the store page, a lower one the feedback form.
     */
    public final void onRated(float rating) {
        // With a step of 1 and the default 5 stars, only 5 reaches the store; 0 to 4 open the
        // feedback form.
        if (rating >= this.builder.numberOfStars) {
            // An empty url skips the store but still finishes, so a full rating always ends the
            // asking.
            if (!TextUtils.isEmpty(this.builder.url)) {
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(this.builder.url));
                // NEW_TASK lets the intent start from a context that may not be an activity.
                store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(store);
            }
            finish();
        } else {
            showFeedback(true);
        }
    }

    private void finish() {
        // The flag is saved before dismissing; apply persists it in the background.
        this.preferences.edit().putBoolean(KEY_DONE, true).apply();
        dismiss();
    }

    /**
     * Shows the dialog unless the user rated already or asked never to be asked.
     */
    @Override
    public void show() {
        // The flag is checked on every call, so a dialog built before it was set still stays
        // hidden.
        if (!this.preferences.getBoolean(KEY_DONE, false)) {
            super.show();
        }
    }

    /**
     * Setters return the builder for chaining; the public fields can also be set directly.
     */
    public static final class Builder {
        public final Context context;
        public float defaultRating;
        /**
         * The defaults are five stars and the dialog colour resources; the texts, icon, url and
         * listener stay null until set.
         */
        public int numberOfStars = 5;
        public String ratingExperienceText;
        public int textColor = R.color.dialog_color_text;
        public String neutralText;
        public String negativeText;
        public int backgroundColor = R.color.dialog_bg_color;
        public Drawable icon;
        public int accentColor = R.color.dialog_color_accent;
        public int secondaryTextColor = R.color.dialog_color_secondary_text;
        public String feedbackTitle;
        public String feedbackText;
        public String submitText;
        public String cancelText;
        public int headerTextColor = R.color.dialog_color_text;
        public int ratingColor = R.color.dialog_rating_color;
        public String url;
        public OnSubmitListener onSubmitListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDefaultRating(float defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setNumberOfStars(int numberOfStars) {
            this.numberOfStars = numberOfStars;
            return this;
        }

        public Builder setRatingExperienceText(String text) {
            this.ratingExperienceText = text;
            return this;
        }

        public Builder setTextColor(int colorRes) {
            this.textColor = colorRes;
            return this;
        }

        public Builder setNeutralText(String text) {
            this.neutralText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setAccentColor(int colorRes) {
            this.accentColor = colorRes;
            return this;
        }

        public Builder setSecondaryTextColor(int colorRes) {
            this.secondaryTextColor = colorRes;
            return this;
        }

        public Builder setFeedbackTitle(String text) {
            this.feedbackTitle = text;
            return this;
        }

        public Builder setFeedbackText(String text) {
            this.feedbackText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setHeaderTextColor(int colorRes) {
            this.headerTextColor = colorRes;
            return this;
        }

        public Builder setRatingColor(int colorRes) {
            this.ratingColor = colorRes;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setOnSubmitListener(OnSubmitListener listener) {
            this.onSubmitListener = listener;
            return this;
        }

        /**
         * The dialog reads url, numberOfStars and onSubmitListener from this builder when the user
         * acts, so changing them after build still affects a dialog already built.
         */
        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
