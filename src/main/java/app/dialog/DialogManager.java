/*
 * Builds and shows the activity's dialogs: a non-cancellable loading overlay, Material confirm and
 * message dialogs with an accent-colored positive button, a single-choice picker for libVLC
 * tracks, and a welcome screen that can only be left through its button. buildDialog is the shared
 * base: showMessageDialog and showTrackSelector both go through it, and showPlayError goes through
 * showMessageDialog. The loading dialog is kept in a field and reused, while the welcome dialog
 * field is replaced on each call. The static $default methods take a bit mask whose set bits
 * replace the matching arguments with defaults before delegating.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AppCompatDialog;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import ui.base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import com.pelravo.iptv.player.R;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import org.videolan.libvlc.MediaPlayer;

import util.HtmlFormatter;

public final class DialogManager {
    /**
     * ARGB color read once at construction; buildDialog writes it into the positive button label
     * as an HTML font color.
     */
    public final int dialogAccentColor;
    public AppCompatActivity activity;
    /**
     * Current welcome dialog; showWelcome dismisses it if it is showing before replacing it, and
     * the dialog's button click sets it back to null.
     */
    public MaterialDialog dialog;
    /**
     * Created lazily by the first showLoading and reused afterwards; dismissProgressDialog hides
     * it without clearing the field.
     */
    public AppCompatDialog progressDialog;

    @Inject
    public DialogManager(AppCompatActivity activity) {
        this.activity = activity;
        this.dialogAccentColor = ContextCompat.getColor(activity, R.color.dialog_color_accent);
    }

    /**
     * Creates the progress dialog on first use, sets its message and shows it only if it is not
     * already showing, so repeated calls just update the text. A non-empty messageText wins over
     * the message resource, while null or empty falls back to the resource.
     */
    public final void showLoading(int message, String messageText) {
        if (this.progressDialog == null) {
            createProgressDialog();
        }
        TextView tvMessage = null;
        if (this.progressDialog != null) {
            tvMessage = this.progressDialog.findViewById(R.id.mTvMessage);
        }
        if (tvMessage != null) {
            if (messageText == null || messageText.length() == 0) {
                messageText = this.activity.getString(message);
            }
            tvMessage.setText(messageText);
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Bit 1 of mask replaces message with the default loading string, and bit 2 replaces
     * messageText with null; e.g. mask 3 shows the plain loading string.
     */
    public static void showLoading$default(DialogManager dialogManager, int message, String messageText, int mask, Object marker) {
        dialogManager.showLoading((mask & 1) != 0 ? R.string.info_loading : message, (mask & 2) != 0 ? null : messageText);
    }

    public final void createProgressDialog() {
        this.progressDialog = new AppCompatDialog(this.activity);
        // The feature has to be requested before setContentView, or the framework throws.
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setContentView(R.layout.dialog_progress_bar);
        this.progressDialog.setCancelable(false);
        // Consume the back key while loading
        this.progressDialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Any exception thrown by dismiss is caught and printed rather than passed to the caller.
     */
    public final void dismissProgressDialog() {
        try {
            AppCompatDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an unshown dialog with the title and only those buttons whose resource id is
     * non-null and non-zero; each listener may be null and runs on its button's click.
     */
    public final MaterialDialog buildDialog(int title, Integer positive, Integer negative, Function0<Unit> positiveListener, Function0<Unit> negativeListener) {
        MaterialDialog build = new MaterialDialog(this.activity, ModalDialog.INSTANCE).title(title, null);
        if (!(positive == null || positive.intValue() == 0)) {
            String hexColor = Integer.toHexString(this.dialogAccentColor);
            // Drop the alpha channel from the ARGB hex string
            String substring = hexColor.substring(2);
            // The label is wrapped in an HTML font tag so it renders in the accent color, e.g.
            // accent 0xFF3366CC gives hex ff3366cc and color #3366cc.
            build = build.positiveButton(null, HtmlFormatter.fromHtml("<font color=\"" + ('#' + substring) + "\">" + this.activity.getString(positive.intValue()) + "</font>"), it -> {
                if (positiveListener != null) {
                    positiveListener.invoke();
                }
                return Unit.INSTANCE;
            });
        }
        // The negative button keeps the default styling and passes its resource id straight
        // through.
        return (negative != null && negative.intValue() != 0) ? build.negativeButton(negative, null, it -> {
            if (negativeListener != null) {
                negativeListener.invoke();
            }
            return Unit.INSTANCE;
        }) : build;
    }

    /**
     * Mask bits 2, 4, 8 and 16 set positive, negative, positiveListener and negativeListener to
     * null respectively; title has no default here.
     */
    public static MaterialDialog buildDialog$default(DialogManager dialogManager, int title, Integer positive, Integer negative, Function0 positiveListener, Function0 negativeListener, int mask, Object marker) {
        if ((mask & 2) != 0) {
            positive = null;
        }
        if ((mask & 4) != 0) {
            negative = null;
        }
        if ((mask & 8) != 0) {
            positiveListener = null;
        }
        if ((mask & 16) != 0) {
            negativeListener = null;
        }
        return dialogManager.buildDialog(title, positive, negative, positiveListener, negativeListener);
    }

    /**
     * Lists the tracks as single-choice items with the current one preselected and reports the
     * chosen track's id, not its list index, to onTrackSelected. With null or empty input it shows
     * a no-data message instead, and only when the activity is a BaseActivity.
     */
    public final void showTrackSelector(MediaPlayer.TrackDescription[] trackDescriptions, int currentId, int title, int itemTitleRes, Function1<? super Integer, Unit> onTrackSelected) {
        // Zero means no button, so the dialog built below has neither a positive nor a negative
        // button and picking an item is the only action.
        Integer positiveRes = 0;
        int size = trackDescriptions == null ? 0 : trackDescriptions.length;
        if (size == 0) {
            AppCompatActivity currentActivity = this.activity;
            BaseActivity baseActivity = currentActivity instanceof BaseActivity ? (BaseActivity) currentActivity : null;
            if (baseActivity != null) {
                BaseActivity.showMessage$default(baseActivity, R.string.title_no_data, null, false, 6, null);
            }
            return;
        }
        // Parallel lists: position i holds the label and the id of trackDescriptions[i], which
        // lets the click callback map an index back to an id.
        ArrayList<String> builderList = new ArrayList<>();
        ArrayList<Integer> listId = new ArrayList<>();
        // Stays 0 when currentId is -1 or matches no track, so the first item is preselected.
        int selected = 0;
        if (size > 0) {
            int i = 0;
            do {
                int i2 = i + 1;
                MediaPlayer.TrackDescription trackDescription = trackDescriptions[i];
                String title2 = trackDescription.name;
                if (title2 == null || TextUtils.isEmpty(title2)) {
                    // Unnamed tracks get a label from the itemTitleRes format with a one-based
                    // number, e.g. id 0 gives "#1".
                    title2 = String.format(this.activity.getString(itemTitleRes), "#" + (trackDescription.id + 1));
                }
                builderList.add(title2);
                if (currentId != -1 && currentId == trackDescription.id) {
                    selected = i;
                }
                listId.add(Integer.valueOf(trackDescription.id));
                if (i2 >= size) {
                    break;
                }
                i = i2;
            } while (size > 0);
        }
        if (!builderList.isEmpty()) {
            // Mask 24 sets bits 8 and 16, so both button listeners are null.
            DialogSingleChoiceExtKt.listItemsSingleChoice(buildDialog$default(this, title, positiveRes, positiveRes, null, null, 24, null), null, builderList, null, selected, false, (dialogBuilder, index, text) -> {
                int id = listId.get(index);
                if (onTrackSelected != null) {
                    onTrackSelected.invoke(Integer.valueOf(id));
                }
                return Unit.INSTANCE;
            }).show();
            return;
        }
        AppCompatActivity baseActivity2 = this.activity;
        BaseActivity baseActivity3 = baseActivity2 instanceof BaseActivity ? (BaseActivity) baseActivity2 : null;
        if (baseActivity3 != null) {
            BaseActivity.showMessage$default(baseActivity3, R.string.title_no_data, null, false, 6, null);
        }
    }

    /**
     * Shows a confirm dialog with try-again and cancel buttons, and retryListener runs on
     * try-again. Mask 65 sets bits 1 and 64, so there is no icon and cancel only closes the
     * dialog.
     */
    public final void showPlayError(Function0<Unit> retryListener) {
        String string = this.activity.getString(R.string.info_play_video_error);
        showMessageDialog$default(this, null, R.string.title_confirm, R.string.title_try_again, R.string.title_cancel, string, retryListener, null, 65, null);
    }

    public final void showPlayError() {
        showPlayError(null);
    }

    /**
     * Bit 1 of mask drops retryListener.
     */
    public static void showPlayError$default(DialogManager dialogManager, Function0 retryListener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            retryListener = null;
        }
        dialogManager.showPlayError(retryListener);
    }

    /**
     * Replaces any showing welcome dialog with a new one that back, touch outside and cancel
     * cannot close, so its button is the only way out. If building or showing throws, the error is
     * printed and onButtonClick still runs so the caller's flow continues.
     */
    public final void showWelcome(String title, Function0<Unit> onButtonClick) {
        try {
            TextView textView = null;
            if (this.dialog != null) {
                Dialog dialog2 = this.dialog;
                if (dialog2.isShowing()) {
                    MaterialDialog dialogBuilder = this.dialog;
                    if (dialogBuilder != null) {
                        dialogBuilder.dismiss();
                    }
                }
            }
            this.dialog = new MaterialDialog(this.activity, ModalDialog.INSTANCE);
            DialogCustomViewExtKt.customView(this.dialog, R.layout.dialog_welcome, null, false, false, false, false);
            MaterialDialog dialogBuilder1 = this.dialog;
            if (dialogBuilder1 != null) {
                dialogBuilder1.cancelable(false);
            }
            MaterialDialog dialogBuilder2 = this.dialog;
            if (dialogBuilder2 != null) {
                dialogBuilder2.cancelOnTouchOutside(false);
            }
            Dialog dialog3 = this.dialog;
            if (dialog3 != null) {
                // Returning true for the back key consumes it, which keeps the dialog open.
                dialog3.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
            Dialog dialog4 = this.dialog;
            TextView tvTitleWelcome = dialog4 == null ? null : (AppCompatTextView) dialog4.findViewById(R.id.tvTitleWelcome);
            if (tvTitleWelcome != null) {
                tvTitleWelcome.setText(title);
            }
            Dialog dialog5 = this.dialog;
            if (dialog5 != null) {
                textView = (AppCompatTextView) dialog5.findViewById(R.id.btn_welcome);
            }
            if (textView != null) {
                // The field is cleared so a later showWelcome starts fresh instead of checking
                // this dismissed dialog.
                textView.setOnClickListener(view -> {
                    MaterialDialog current = this.dialog;
                    if (current != null) {
                        current.dismiss();
                    }
                    this.dialog = null;
                    if (onButtonClick != null) {
                        onButtonClick.invoke();
                    }
                });
            }
            MaterialDialog dialogBuilder3 = this.dialog;
            if (dialogBuilder3 != null) {
                dialogBuilder3.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (onButtonClick != null) {
                onButtonClick.invoke();
            }
        }
    }

    /**
     * Builds through buildDialog, adds an icon when it is non-null and non-zero, renders message
     * as HTML and shows the dialog at once; the shown dialog is returned so callers can dismiss it
     * later.
     */
    public final MaterialDialog showMessageDialog(Integer icon, int title, int positive, int negative, String message, Function0<Unit> positiveListener, Function0<Unit> negativeListener) {
        MaterialDialog dialog2 = buildDialog(title, Integer.valueOf(positive), Integer.valueOf(negative), positiveListener, negativeListener);
        if (!(icon == null || icon.intValue() == 0)) {
            dialog2.icon(icon, null);
        }
        dialog2.message(null, HtmlFormatter.fromHtml(message), null);
        dialog2.show();
        return dialog2;
    }

    /**
     * Mask bit 1 drops icon, bit 32 drops positiveListener and bit 64 drops negativeListener;
     * every other argument is passed through as given.
     */
    public static MaterialDialog showMessageDialog$default(DialogManager dialogManager, Integer icon, int title, int positive, int negative, String message, Function0 positiveListener, Function0 negativeListener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            icon = null;
        }
        if ((mask & 32) != 0) {
            positiveListener = null;
        }
        if ((mask & 64) != 0) {
            negativeListener = null;
        }
        return dialogManager.showMessageDialog(icon, title, positive, negative, message, positiveListener, negativeListener);
    }

    @Override
    public int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogManager)) {
            return false;
        }
        if (!Objects.equals(this.activity, ((DialogManager) other).activity)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "DialogManager(activity=" + this.activity + ')';
    }
}
