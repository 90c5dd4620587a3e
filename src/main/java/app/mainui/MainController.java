/*
 * Sets up the main screen once a session has a user id. If both the auth token and the stored user
 * id are non-empty, the constructor builds navigation at once. Otherwise it posts a guest login
 * request and builds navigation only from the success handler, while errors are shown as a toast.
 * Navigation setup sets the content view and toolbar, configures the drawer with three top-level
 * destinations, and wires listeners between the navigation controller, the action bar and the
 * drawer menu. It also shows the user id in the drawer header.
 */
package app.mainui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import callback.ResponseCallback;

import checks.Checks;

import com.google.android.material.navigation.NavigationView;
import com.my.proxy.entity.LoginResult;
import com.lorlanor.vpn.VpnApp;
import com.lorlanor.vpn.ui.main.MainActivity;

import auth.AuthState;

import fast.peak.android.R;

import functions.Func1;

import navlookup.NavLookup;

import internal.LambdaBase;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

import navigation.NavigationController;

import navui.ActionBarDestinationListener;
import navui.AppBarConfig;
import navui.NavItemSelectedListener;
import navui.NavViewDestinationListener;

import service.IHttpProcessor;

import org.json.JSONObject;

import account.AccountState;

import app.core.NetUtil;

import clicks.ClickBinder;

public final class MainController {
    public MainBinder binder;

    public MainController(MainActivity mainActivity, MainBinder binder) {
        try {
            Checks.checkParameter(mainActivity, "mainActivity");
            this.binder = binder;
            // Both checks must pass; an empty token or an empty user id leads to the login request
            // below, even when the other value is present.
            if (!(AuthState.token.length() == 0)) {
                if (!(AccountState.userId.length() == 0)) {
                    setupNavigation();
                    return;
                }
            }
            // On success, the id is stored in memory and persisted under "UserId" before
            // navigation is built, because setupNavigation reads AccountState.userId for the header
            // label. A null result or null id is rejected.
            final class LoginResultHandler extends LambdaBase implements Func1 {
                @Override
                public final Object invoke(Object value) {
                    LoginResult result = (LoginResult) value;
                    Checks.checkParameter(result, "it");
                    String userId = result.getUserId();
                    Checks.checkParameter(userId, "id");
                    AccountState.userId = userId;
                    NetUtil.EMPTY_INSTANCE.setTypedValue("UserId", userId);
                    MainController.this.setupNavigation();
                    return Unit.INSTANCE;
                }

                LoginResultHandler() {
                    super(1);
                }
            }
            Func1 loginHandler = new LoginResultHandler();
            LoginErrorHandler errorHandler = LoginErrorHandler.instance;
            IHttpProcessor client = VpnApp.Companion.getHttpProcessor();
            String url = Checks.concat("https://api.example", "/sso/login");
            JSONObject body = new JSONObject();
            body.put("type", "guest");
            // The error handler is passed first and the success handler second.
            client.post(url, body, new ResponseCallback(errorHandler, loginHandler));
        } catch (Throwable thrown) {
            // Checked exceptions from building the JSON body escape unchanged through rethrow
            // instead of being wrapped.
            throw rethrow(thrown);
        }
    }
    
    public final void setupNavigation() {
        MainBinder mainBinder = this.binder;
        // The first getBinding call here triggers the lazy inflation.
        mainBinder.activity.setContentView(mainBinder.getBinding().root);
        mainBinder.activity.getDelegate().setSupportActionBar((Toolbar) mainBinder.getBinding().appBarMain.child);
        DrawerLayout drawerLayout = mainBinder.getBinding().drawerLayout;
        Checks.checkValue(drawerLayout, "binding.drawerLayout");
        NavigationView navView = mainBinder.getBinding().navView;
        Checks.checkValue(navView, "binding.navView");
        NavigationController navController = NavLookup.findNavController(mainBinder.activity);
        // Home, feedback and about are the top-level destination ids for the app bar
        // configuration; the ids are first collected in insertion order and then copied into a
        // HashSet.
        Integer[] arrayOf = {R.id.nav_home, R.id.nav_feedback, R.id.nav_about};
        int length = 3;
        Collection linkedHashSet = new LinkedHashSet(NetUtil.calculateHashCapacity(length));
        for (int i = 0; i < length; i++) {
            linkedHashSet.add(arrayOf[i]);
        }
        Set hashSet = new HashSet();
        hashSet.addAll(linkedHashSet);
        FalseFlowState upListener = new FalseFlowState();
        // The up listener always answers false, and the last argument is left null.
        AppBarConfig appBarConfig = new AppBarConfig(hashSet, drawerLayout, upListener, null);
        mainBinder.appBarConfig = appBarConfig;
        MainActivity mainActivity = mainBinder.activity;
        Checks.checkParameter(mainActivity, "<this>");
        navController.addListener(new ActionBarDestinationListener(mainActivity, appBarConfig));
        navView.setNavigationItemSelectedListener(new NavItemSelectedListener(navController, navView));
        // The navigation view reaches its destination listener only through a WeakReference.
        WeakReference weakNavView = new WeakReference(navView);
        navController.addListener(new NavViewDestinationListener(weakNavView, navController));
        // Header 0 may be absent, or it may lack the userId view; in either case the label and
        // click handler are skipped.
        View header = mainBinder.getBinding().navView.getHeaderView(0);
        if(header != null)
        {
            TextView tv = header.findViewById(R.id.userId);
            if(tv!=null)
            {
                // For an id of 42 the label reads "User Id: 42"; tapping it runs
                // UserIdClickHandler.
                tv.setText("User Id: " + AccountState.userId);

                ClickBinder.setOnClick(tv, UserIdClickHandler.instance);
            }
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so the
        // original throwable is thrown as it is and no value is ever returned.
        throw (T) thrown;
    }
}
