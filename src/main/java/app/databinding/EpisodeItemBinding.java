/*
 * Binds one episode row. setEpisode and setListener store the value, set a dirty bit and ask for a
 * rebind. executeBindings later copies those bits under the lock and writes the episode's name and
 * date into the text views. Clicks on the container go to onClick, which reads the listener and
 * episode at click time, so a new listener takes effect without rewriting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.EpisodeClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.syteto.data.model.MiraEpisodeModel;
import com.pelravo.iptv.player.R;

import binding.BindingClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EpisodeItemBinding extends EpisodeItemBaseBinding implements BindingClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // imgIndicator is found by id in slot 4. Slots 0 to 3 are the views whose tags the constructor
    // clears.
    sViewsWithIds.put(R.id.imgIndicator, 4);
  }

  /**
   * Root of the row, slot 0.
   */
  public final MaterialRippleLayout rippleLayout;

  public final android.view.View.OnClickListener clickListener;

  // bit 0x1: episode changed, bit 0x2: listener changed, bit 0x4: full rebind
  public long dirtyFlags = -1;

  public EpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public EpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's order: 4 is imgIndicator, 1 container, 3 dateText and 2
    // nameText.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.container.setTag(null);
    this.rippleLayout = (MaterialRippleLayout) bindings[0];
    this.rippleLayout.setTag(null);
    this.dateText.setTag(null);
    this.nameText.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the row's root view.
    setRootTag(root);
    // onClick ignores the callback id 1, since this row has one clickable view.
    this.clickListener = new BindingClickListener(this, 1);
    // Sets only bit 0x4, which executeBindings treats both as a text refresh and as the one time
    // the click listener is attached.
    invalidateAll();
  }

  @Override
  public void setEpisode(MiraEpisodeModel episode) {
    this.episode = episode;
    synchronized(this) {
        // ORs the bit in rather than assigning it, so a change queued earlier is kept: setEpisode
        // followed by setListener leaves 0x3.
        dirtyFlags |= 0x1L;
    }
    // Id 1 is the id that setVariable routes to setEpisode, so changing it here means changing it
    // there.
    notifyPropertyChanged(1);
    // Schedules executeBindings rather than running it, so several setter calls can share one
    // pass.
    super.requestRebind();
  }

  @Override
  public void setListener(EpisodeClickListener listener) {
    this.listener = listener;
    synchronized(this) {
        // No view needs updating for this bit: onClick reads this.listener at click time, so a new
        // listener is used from the next click on.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackId, View sourceView) {
    // The episode passed to the listener is null if setEpisode was never called or was given null.
    com.syteto.data.model.MiraEpisodeModel episode = this.episode;
    EpisodeClickListener listener = this.listener;

    boolean listenerJavaLangObjectNull = (listener != null) ? true : false;
    // With no listener set, a click does nothing.
    if (listenerJavaLangObjectNull) {
        listener.onItemClick(episode);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the same lock means a setter that runs during this pass sets a
    // fresh bit and requests its own rebind, so its change is not lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String episodeName = null;
    com.syteto.data.model.MiraEpisodeModel episode = this.episode;
    java.lang.String episodeStrDate = null;
    java.lang.String episodeNameJavaLangStringNull = null;

    // 0x5 is bit 0x1 or bit 0x4, meaning a new episode or a full rebind. For example, after only
    // setListener the flags are 0x2, so the texts are neither read nor written.
    if ((dirtyFlags & 0x5L) != 0) {
            // read episode.getName()
            episodeNameJavaLangStringNull = (episode != null) ? episode.getName() : null;
            // read episode.getStrDate()
            episodeStrDate = (episode != null) ? episode.getStrDate() : null;

            // A null episode leaves both strings null, and those nulls are then passed to setText.
            episodeName = episodeNameJavaLangStringNull;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only after invalidateAll, so the single clickListener object is attached once and
        // not again on each episode change.
        this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Both getters were read before any view is touched, so both texts come from the same
        // episode.
        TextViewBindingAdapter.setText(this.dateText, episodeStrDate);
        TextViewBindingAdapter.setText(this.nameText, episodeName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own bits count, since the row includes no other binding.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /** Sets a variable by the id its setter passes to notifyPropertyChanged. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (1 == variableId) {
      // A value of the wrong type for id 1 or 3 throws ClassCastException at this cast.
      setEpisode((com.syteto.data.model.MiraEpisodeModel) variable);
    } else if (3 == variableId) {
      setListener((EpisodeClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  /** Nothing here observes a field. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
