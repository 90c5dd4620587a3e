package home;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Opens the country sheet to its peek height when it is hidden, hides it otherwise.
 */
public final class SheetToggleListener implements View.OnClickListener {
    private final BottomSheetBehavior<View> sheetBehavior;

    public SheetToggleListener(BottomSheetBehavior<View> sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public void onClick(View view) {
        // Every state except hidden hides the sheet, including expanded and dragging. From hidden
        // the sheet goes to collapsed, which is its peek height.
        sheetBehavior.setState(sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_HIDDEN);
    }
}
