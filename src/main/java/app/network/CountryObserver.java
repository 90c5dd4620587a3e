/*
 * Rebuilds the country rows in the Home bottom sheet whenever the observed list changes, then
 * shows the view model's selected country. Each row's click handler writes to the shared
 * HomeViewModel and binding: it sets selected and the name label, and posts STATE_HIDDEN to
 * sheetState.
 */
package app.network;

import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorlanor.vpn.ui.home.HomeFragment;
import com.my.proxy.entity.VpnCountry;

import databinding.HomeBinding;

import fast.peak.android.R;

import home.HomeViewModel;

import java.util.List;

/**
 * Lists the countries in the sheet, one row each (placeholder flag and name), and shows the
 * selected one in the selected-country row. Picking a row selects that country and hides the sheet.
 */
public final class CountryObserver implements Observer<List<VpnCountry>> {
    private final HomeFragment fragment;

    public CountryObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<VpnCountry> countries) {
        HomeBinding binding = fragment.getBinding();
        HomeViewModel viewModel = fragment.getViewModel();
        // Clearing first stops rows from piling up when the list is delivered again.
        binding.countryList.removeAllViews();
        // Converts 16 dp to pixels for this display, for example 32 px at density 2.0. The result
        // is used for the flag gap and for all four row paddings.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                fragment.getResources().getDisplayMetrics());
        for (VpnCountry country : countries) {
            AppCompatTextView row = new AppCompatTextView(fragment.requireContext());
            row.setText(country.getName());
            row.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.sheet_text));
            row.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_placeholder, 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding, padding);
            // The lambda captures this iteration's country, so each row selects its own entry.
            row.setOnClickListener(view -> {
                viewModel.selected = country;
                binding.selectedCountryName.setText(country.getName());
                viewModel.sheetState.setValue(BottomSheetBehavior.STATE_HIDDEN);
            });
            binding.countryList.addView(row);
        }
        // Reads viewModel.selected with no null check, so a selection must already exist when a
        // list arrives. An empty list still updates this label.
        binding.selectedCountryName.setText(viewModel.selected.getName());
    }
}
