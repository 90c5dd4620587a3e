/*
 * Builds the home screen. On the first call it inflates the layout, sets up a country-list bottom
 * sheet, requests the country cluster list and wires the connect button. It keeps the binding, so
 * later calls skip that setup. Every call then loads a banner ad and subscribes this fragment's
 * observers to the view model's sheet state, home status, countries and speed.
 */
package com.lorlanor.vpn.ui.home

import ads.BannerAdListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import click.ActionClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorlanor.vpn.VpnApp
import databinding.HomeBinding
import fast.peak.android.R
import home.ClusterCallback
import home.ConnectAction
import home.HomeViewModel
import home.SheetStateObserver
import home.SheetToggleListener
import home.SpeedObserver
import java.text.DecimalFormat
import network.RequestCallback
import app.network.CountryObserver
import app.network.HomeStatusObserver
import org.json.JSONObject

class HomeFragment : Fragment() {
    /**
     * Kept across onCreateView calls, so the layout is inflated only once and later calls return
     * the same root view.
     */
    var binding: HomeBinding? = null
    var viewModel: HomeViewModel? = null
    /**
     * Two fraction digits and no required integer digit, so 3.14159 formats as 3.14 and 0.5 as
     * .50.
     */
    val FORMAT = DecimalFormat(".00")

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        viewModel = viewModel ?: ViewModelProvider(this).get(HomeViewModel::class.java)
        if (binding == null) {
            binding = HomeBinding.bind(
                inflater.inflate(R.layout.fragment_home, group, false)
            )
            binding!!.apply {
                // Country List
                val sheetBehavior = countryListBottomSheet.layoutParams.run {
                    (this as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
                }
                // Peek height is 60% of the screen height, so a 2000 px screen gives 1200 px.
                sheetBehavior.setPeekHeight((requireContext().resources.displayMetrics.heightPixels * 0.6).toInt())
                // The sheet is hidden before the view is made visible, so it does not appear until
                // its state changes.
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                countryListBottomSheet.visibility = View.VISIBLE
                selectedCountryContainer.setOnClickListener(SheetToggleListener(sheetBehavior))

                // Posts an empty JSON body, and the reply reaches ClusterCallback, which holds the
                // view model, through RequestCallback.
                ClusterCallback(viewModel!!).also { callback ->
                    VpnApp.Companion!!.getHttpProcessor().post(
                        "https://api.vpnhost.example" + "/vpn/cluster/country",
                        JSONObject(),
                        RequestCallback(callback)
                    )
                    ConnectAction(this@HomeFragment).also { action ->
                        connectBtnImg.setOnClickListener(ActionClickListener(action))
                    }
                }
            }
        }
        // Runs on every call, including calls that reuse the cached binding.
        binding!!.apply {
            adView.apply {
                setAdListener(BannerAdListener())
                loadAd(AdRequest.Builder().build())
            }
            viewModel!!.apply {
                // Looked up again because the earlier local exists only inside the first-time
                // block.
                val sheetBehavior = countryListBottomSheet.layoutParams.run {
                    (this as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
                }
                // Observers are bound to viewLifecycleOwner, so they are removed with it rather
                // than living as long as the fragment.
                sheetState.observe(viewLifecycleOwner, SheetStateObserver(this@HomeFragment, sheetBehavior))
                homeStatus.observe(viewLifecycleOwner, HomeStatusObserver(this@HomeFragment))
                countries.observe(viewLifecycleOwner, CountryObserver(this@HomeFragment))
                speed.observe(viewLifecycleOwner, SpeedObserver(this@HomeFragment))
            }
        }
        return binding!!.root
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
