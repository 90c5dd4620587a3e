/*
 * Sets up the main activity. It lazily creates a shared FirebaseAnalytics instance, records the
 * first install time, and logs a one-time "retained" event once a day has passed. It also
 * registers an activity-result launcher stored in LauncherHolder and builds the navigation binding
 * and controller. onSupportNavigateUp handles the Up action in one of four ways: opening the
 * openable layout on top-level destinations, popping the back stack, rebuilding a task stack for a
 * parent or deep-link path and finishing, or deferring to the app-bar fallback listener. If none
 * of these handles it, the superclass is called.
 */
package com.lorlanor.vpn.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.os.BundleKt;

import analytics.AnalyticsInstance;

import navui.AppBarConfig;

import checks.NullChecks;

import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import compat.CompatActivity;

import contract.LaunchContract;

import firebase.AppInstance;

import app.mainui.MainBinder;
import app.mainui.MainController;

import androidx.customview.widget.Openable;

import navigation.DeepLinkBuilder;
import navigation.DeepLinkRequest;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavigationController;

import navlookup.NavLookup;

import result.LauncherHolder;

import shared.DestinationMatcher;
import shared.SharedAnalytics;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Set;

import v4.KeyValueStore;

public final class MainActivity extends CompatActivity {

  /**
   * Assigned near the end of onCreate; while it is null, onSupportNavigateUp skips its own
   * handling and defers to the superclass.
   */
  public MainBinder navHostBinding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Double-checked locking: the outer check avoids taking the lock once the instance exists, and
    // the inner check stops two threads that both passed the outer check from each creating one.
    if (AnalyticsInstance.analytics == null) {
      synchronized (AnalyticsInstance.lock) {
        if (AnalyticsInstance.analytics == null) {
          AppInstance app = AppInstance.getInstance();
          app.checkNotDeleted();
          AnalyticsInstance.analytics = FirebaseAnalytics.getInstance(app.context);
        }
      }
    }

    FirebaseAnalytics analytics = AnalyticsInstance.analytics;
    NullChecks.checkNotNull(analytics);
    // Published to SharedAnalytics so the retained event below is logged through this same
    // instance.
    SharedAnalytics.firebaseAnalytics = analytics;

    // An empty value means no install time has been recorded yet, which is treated as the first
    // launch.
    String s = (String) KeyValueStore.INSTANCE.get("FirstInstallTime", "");
      /*
      Log the user retained event only once
      */
    if (TextUtils.isEmpty(s)) {
      // Stored as a decimal string of epoch milliseconds; it is read back with Long.parseLong on
      // later launches.
      String installTime = String.valueOf(System.currentTimeMillis());
      NullChecks.checkParameterNotNull(installTime, "installTime");
      KeyValueStore.INSTANCE.put("FirstInstallTime", installTime);

    } else {
      // Once the flag is true, this branch is skipped on every later launch.
      if (!(boolean) KeyValueStore.INSTANCE.get("HasLogRetainedUser", false)) {
        long installTime2 = Long.parseLong(s);
        long millisecondsInterval = System.currentTimeMillis() - installTime2;

        // 24 * 60 * 60 * 1000 = 86,400,000 ms. Example: a launch 23 hours after install logs
        // nothing and leaves the flag false, so the check repeats on the next launch; a launch at
        // 25 hours logs the event.
        if (millisecondsInterval >= 24 * 60 * 60 * 1000) {
          // The flag is written before logEvent, so even if logging fails, no second attempt is
          // made.
          KeyValueStore.INSTANCE.put("HasLogRetainedUser", true);

          FirebaseAnalytics firebaseAnalytics = SharedAnalytics.firebaseAnalytics;
          if (firebaseAnalytics == null) {
            NullChecks.throwUninitialized("firebaseAnalytics");
            throw null;
          }
          firebaseAnalytics.logEvent("retained", new Bundle());
        }
      }
    }
    // The launcher is registered during onCreate because the Activity Result API requires
    // registration before the activity is started. The key gets a fresh counter value so each
    // registration is unique, and LauncherHolder serves as the result callback.
    LauncherHolder holder = LauncherHolder.INSTANCE;
    LaunchContract contract = new LaunchContract();
    LauncherHolder.launcher = activityResultRegistry.register(
        "activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, holder);
    // The binder is created first because the controller is constructed with it.
    navHostBinding = new MainBinder(this);
    new MainController(this, navHostBinding);

    NullChecks.checkNotNull(navHostBinding);
  }

  @Override
  public boolean onSupportNavigateUp() {
    boolean navigatedUp;

    MainBinder binding = this.navHostBinding;
    if (binding != null) {
      NavigationController navController = NavLookup.findNavController(binding.activity);
      AppBarConfig appBarConfig = binding.appBarConfig;
      // If the binding has no app bar configuration, Up fails with an uninitialized-property error
      // instead of returning false.
      if (appBarConfig == null) {
        NullChecks.throwUninitialized("appBarConfiguration");
        throw null;
      }

      Openable openableLayout = appBarConfig.openableLayout;
      Destination currentDestination = navController.getCurrentDestination();
      Set<Integer> topLevelDestinations = appBarConfig.topLevelDestinations;
      boolean handled;
      // On a top-level destination with an openable layout such as a drawer, Up opens that layout
      // instead of navigating.
      if (openableLayout != null && currentDestination != null && DestinationMatcher.matches(currentDestination, topLevelDestinations)) {
        openableLayout.open();
        handled = true;
      } else {
        boolean navigated;
        navigateUp:
        {
          // With exactly one back-stack entry there is nothing to pop. Up must leave this
          // activity, either toward a parent destination or along the path recorded in a deep
          // link.
          if (navController.getBackStackCount() == 1) {
            Activity activity = navController.activity;
            Intent activityIntent;
            Bundle extras;
            if (activity != null && (activityIntent = activity.getIntent()) != null) {
              extras = activityIntent.getExtras();
            } else {
              extras = null;
            }

            noParent:
            {
              // No deepLinkIds extra means the activity was not started through a navigation deep
              // link, so Up targets the nearest ancestor graph that the current destination chain
              // is not the start of.
              if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                // Climb up while the destination is its parent's start destination
                Destination destination = navController.getCurrentDestination();
                NullChecks.checkNotNull(destination);
                int destinationId;
                DestinationGraph parent;
                // Example: current C in graph G whose start is C, and G in root R whose start is
                // X. The first pass has id=C and parent=G, and since G.start equals C the loop
                // continues. The second pass has id=G and parent=R, and R.start is not G, so it
                // stops with destination R. Reaching a null parent breaks out, and navigated
                // becomes false.
                do {
                  destinationId = destination.id;
                  parent = destination.parent;
                  destination = parent;
                  if (destination == null) {
                    break noParent;
                  }
                } while (parent.startDestinationId == destinationId);

                // When the current intent carries a data URI, it is forwarded as the
                // deepLinkIntent and its matched arguments are merged, so the parent destination
                // still receives the link's arguments.
                Bundle args = new Bundle();
                Activity hostActivity = navController.activity;
                if (hostActivity != null && hostActivity.getIntent() != null) {
                  hostActivity = navController.activity;
                  NullChecks.checkNotNull(hostActivity);
                  if (hostActivity.getIntent().getData() != null) {
                    hostActivity = navController.activity;
                    NullChecks.checkNotNull(hostActivity);
                    args.putParcelable("android-support-nav:controller:deepLinkIntent", hostActivity.getIntent());
                    DestinationGraph graph = navController.graph;
                    NullChecks.checkNotNull(graph);
                    hostActivity = navController.activity;
                    NullChecks.checkNotNull(hostActivity);
                    Intent intent = hostActivity.getIntent();
                    NullChecks.checkExpressionNotNull(intent, "activity!!.intent");
                    // A null match means no destination in the graph accepts this intent; only the
                    // raw intent is then forwarded.
                    Destination.DeepLinkMatch matchingDeepLink = graph.matchDeepLink(new DeepLinkRequest(intent));
                    if (matchingDeepLink != null) {
                      args.putAll(matchingDeepLink.destination.addDefaultArguments(matchingDeepLink.arguments));
                    }
                  }
                }

                // The builder's destination list is cleared and set to just the parent, so the new
                // task stack contains only that destination.
                DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                int parentId = destination.id;
                builder.destinations.clear();
                builder.destinations.add(new DeepLinkBuilder.DeepLinkDestination(parentId, null));
                if (builder.graph != null) {
                  builder.verifyAllDestinations();
                }
                builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                // Starts the synthetic task stack and finishes this activity, so Up replaces the
                // current screen with the parent.
                builder.createTaskStackBuilder().startActivities();
                Activity finishing = navController.activity;
                if (finishing != null) {
                  finishing.finish();
                }
                navigated = true;
                break navigateUp;
              }

              // For a deep link already handled, Up relaunches the recorded destination path
              // without its last entry.
              if (navController.deepLinkHandled) {
                Activity hostActivity = navController.activity;
                NullChecks.checkNotNull(hostActivity);
                Intent intent = hostActivity.getIntent();
                Bundle intentExtras = intent.getExtras();
                NullChecks.checkNotNull(intentExtras);
                int[] deepLinkIds = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                NullChecks.checkNotNull(deepLinkIds);
                ArrayList<Integer> ids = new ArrayList<>(deepLinkIds.length);
                for (int deepLinkId : deepLinkIds) {
                  ids.add(Integer.valueOf(deepLinkId));
                }
                ArrayList<Bundle> deepLinkArgs = intentExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                // The leaf is removed so that Up goes one level above it. Called before the isEmpty
                // check. An empty ids array reaches CollectionsKt.removeLast first.
                int lastId = CollectionsKt.removeLast(ids);
                // deepLinkArgs is trimmed in step with ids, so deepLinkArgs[i] keeps belonging to
                // ids[i].
                if (deepLinkArgs != null) {
                  CollectionsKt.removeLast(deepLinkArgs);
                }
                // An empty list here means the deep link held a single destination, so there is no
                // parent path to rebuild and navigated ends up false.
                if (!ids.isEmpty()) {
                  Destination lastDestination = navController.findDestination(navController.getGraph(), lastId);
                  // If the removed leaf is a graph, its start destination is compared instead.
                  // Example: with ids [A, G] where graph G starts at S, lastId is G and startId is
                  // S, so the rebuild happens only if the current destination is S.
                  int startId = lastDestination instanceof DestinationGraph
                      ? DestinationGraph.Companion.findStartDestination((DestinationGraph) lastDestination).id
                      : lastId;
                  Destination current = navController.getCurrentDestination();
                  // If the user has moved away from the deep link's leaf within this activity,
                  // nothing is rebuilt and Up is not handled here.
                  if (current != null && startId == current.id) {
                    DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                    // The original intent plus any earlier deep-link extras are passed on, so
                    // relaunched destinations see the same extras.
                    Bundle deepLinkExtras = BundleKt.bundleOf(
                        new Pair<>("android-support-nav:controller:deepLinkIntent", intent));
                    Bundle previousExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                    if (previousExtras != null) {
                      deepLinkExtras.putAll(previousExtras);
                    }
                    builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                    int index = 0;
                    for (Object o : ids) {
                      int nextIndex = index + 1;
                      // index can only become negative after int overflow, which
                      // throwIndexOverflow reports.
                      if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                      }
                      int destinationId = ((Number) o).intValue();
                      // When deepLinkArgs is present it must hold an entry for every remaining id;
                      // a shorter list would make get(index) throw IndexOutOfBoundsException.
                      Bundle destinationArgs = deepLinkArgs != null ? (Bundle) deepLinkArgs.get(index) : null;
                      builder.destinations.add(new DeepLinkBuilder.DeepLinkDestination(destinationId, destinationArgs));
                      if (builder.graph != null) {
                        builder.verifyAllDestinations();
                      }
                      index = nextIndex;
                    }
                    builder.createTaskStackBuilder().startActivities();
                    Activity finishing = navController.activity;
                    if (finishing != null) {
                      finishing.finish();
                    }
                    navigated = true;
                    break navigateUp;
                  }
                }
              }
            }

            // Reached when the destination chain has no qualifying parent, or when the deep-link
            // path could not be rebuilt.
            navigated = false;
          } else {
            // With zero or several back-stack entries, the Up result is whatever popBackStack
            // reports, and a false result sends control to the fallback below.
            navigated = navController.popBackStack();
          }
        }

        if (!navigated) {
          // A missing fallback listener counts as not handled.
          AppBarConfig.NavigateUpListener fallbackListener = appBarConfig.fallbackListener;
          handled = fallbackListener != null ? fallbackListener.onNavigateUp() : false;
        } else {
          handled = true;
        }
      }

      navigatedUp = handled;
    } else {
      navigatedUp = false;
    }

    // The superclass is consulted only when neither the binding's handling nor the fallback
    // handled Up.
    return navigatedUp || super.onSupportNavigateUp();
  }
}
