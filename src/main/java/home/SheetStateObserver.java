package home;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorlanor.vpn.ui.home.HomeFragment;

/**
 * Applies the view model's sheet state to the country sheet of the fragment's view.
 */
public final class SheetStateObserver implements Observer<Integer> {
    private final HomeFragment fragment;
    private final BottomSheetBehavior<View> sheetBehavior;

    public SheetStateObserver(HomeFragment fragment, BottomSheetBehavior<View> sheetBehavior) {
        this.fragment = fragment;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public void onChanged(Integer state) {
        // The value must be one of BottomSheetBehavior's STATE_ constants. A null Integer fails
        // when it is unboxed.
        sheetBehavior.setState(state);
    }
}
