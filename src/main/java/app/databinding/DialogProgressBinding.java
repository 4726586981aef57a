/*
 * Base binding for a progress dialog layout; the constructor takes the progress bar and message
 * view but stores neither, keeping only the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.baselibs.view.CircularProgressBar;

public abstract class DialogProgressBinding extends ViewDataBinding {
    public DialogProgressBinding(Object obj, View view, int i, CircularProgressBar circularProgressBar, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
    }
}
