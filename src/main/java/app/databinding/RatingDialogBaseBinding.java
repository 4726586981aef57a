/*
 * Base binding for the rating dialog layout, which has no variables. Its constructor takes the
 * dialog's background, icon, title, rating bar, feedback field and button views in a fixed order,
 * and passes only the component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingDialogBaseBinding extends ViewDataBinding {
  public RatingDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dialogRatingBg, TextView dialogRatingButtonFeedbackCancel,
      TextView dialogRatingButtonFeedbackSubmit, TextView dialogRatingButtonNegative,
      TextView dialogRatingButtonPositive, LinearLayout dialogRatingButtons,
      EditText dialogRatingFeedback, LinearLayout dialogRatingFeedbackButtons,
      TextView dialogRatingFeedbackTitle, ImageView dialogRatingIcon,
      RatingBar dialogRatingRatingBar, TextView dialogRatingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
