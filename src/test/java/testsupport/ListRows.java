package testsupport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Taps a list row whose adapter takes taps on one view of the row (a "clickable" overlay view). */
public final class ListRows {
    private ListRows() {
    }

    /** Taps the view with this id in the list row, under root, that shows the text. */
    public static void tap(View root, String text, int clickableId) {
        View row = PayRun.find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(clickableId).performClick();
        AppRun.idle();
    }
}
