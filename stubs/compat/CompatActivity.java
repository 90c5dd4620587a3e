/*
 * Stand-in name: androidx.appcompat.app.AppCompatActivity, with ComponentActivity's private
 * mActivityResultRegistry and mNextLocalRequestCode as the fields the code reads (the registry is
 * the activity's own; the counter numbers this activity's registrations).
 */
package compat;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends AppCompatActivity {
    public final ActivityResultRegistry activityResultRegistry = getActivityResultRegistry();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
}
