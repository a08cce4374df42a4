/*
 * Wraps the view tree built from activity_quarantine_list: a root ConstraintLayout with a
 * LinearLayout and a ListView. inflate builds the tree, and bind returns a binding only when both
 * children are found.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityQuarantineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout QuarantineListLayout;

  @NonNull
  public final ListView quarantineLstView;

  private ActivityQuarantineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout QuarantineListLayout, @NonNull ListView quarantineLstView) {
    this.rootView = rootView;
    this.QuarantineListLayout = QuarantineListLayout;
    this.quarantineLstView = quarantineLstView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuarantineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; use the three-argument form to supply a parent for layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuarantineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quarantine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached, so both paths check
    // the same children.
    return bind(root);
  }

  @NonNull
  public static ActivityQuarantineListBinding bind(@NonNull View rootView) {
    // Records the ID being sought; if QuarantineListLayout is found but quarantineLstView is not,
    // the break leaves id at R.id.quarantineLstView for the message below.
    int id;
    missingId: {
      id = R.id.QuarantineListLayout;
      LinearLayout QuarantineListLayout = ViewBindings.findChildViewById(rootView, id);
      if (QuarantineListLayout == null) {
        break missingId;
      }

      id = R.id.quarantineLstView;
      ListView quarantineLstView = ViewBindings.findChildViewById(rootView, id);
      if (quarantineLstView == null) {
        break missingId;
      }

      return new ActivityQuarantineListBinding((ConstraintLayout) rootView, QuarantineListLayout,
          quarantineLstView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as null, so the
    // public fields are never null once a binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
