/*
 * Builds a new CompositeService on each get call from five providers held in final fields. The
 * context comes from contextProvider cast to ContextProvider and read with getContext, not get.
 * Settings, clock, tracker and reporter come from get and are cast to their types, so a provider
 * of the wrong type fails with ClassCastException.
 */
package app.core;

import android.content.Context;

public final class ComponentFactory implements InstanceFactory {
   public final InstanceProvider trackerProvider;
   public final InstanceProvider clockProvider;
   public final InstanceProvider settingsProvider;
   public final InstanceProvider reporterProvider;
   public final InstanceProvider contextProvider;

   @Override
   public Object get() {
      Context context = ((ContextProvider)this.contextProvider).getContext();
      Settings settings = (Settings)this.settingsProvider.get();
      Clock clock = (Clock)this.clockProvider.get();
      Tracker tracker = (Tracker)this.trackerProvider.get();
      Reporter reporter = (Reporter)this.reporterProvider.get();
      return new CompositeService(context, settings, clock, tracker, reporter);
   }

   public ComponentFactory(InstanceProvider contextProvider, InstanceProvider settingsProvider, InstanceProvider clockProvider, InstanceProvider trackerProvider, InstanceProvider reporterProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.clockProvider = clockProvider;
      this.trackerProvider = trackerProvider;
      this.reporterProvider = reporterProvider;
   }
}
