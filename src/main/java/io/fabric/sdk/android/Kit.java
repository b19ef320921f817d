package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;
import io.fabric.sdk.android.services.concurrency.Task;

import java.io.File;
import java.util.Collection;

public abstract class Kit<Result> implements Comparable {
   Context context;
   Fabric fabric;
   InitializationCallback<Result> initializationCallback;

   IdManager idManager;

   InitializationTask<Result> initializationTask = new InitializationTask<>(this);
   /**
    * Read once per instance. It is null when the subclass lacks the DependsOn annotation, and then
    * hasAnnotatedDependency() is false.
    */
   final DependsOn dependsOnAnnotation = this.getClass().getAnnotation(DependsOn.class);

   /**
    * A return of 1 places this after other. The result is 0 when neither depends on the other and
    * both give the same hasAnnotatedDependency().
    */
   public int compareTo(Kit other) {

      // check if we depend on the given instance
      if (this.containsAnnotatedDependency(other)) {
         return 1;

      } else if (other.containsAnnotatedDependency(this)) {
         // check if the given instance depends on us
         return -1;

      } else if (this.hasAnnotatedDependency() && !other.hasAnnotatedDependency()) {
         // check if we're dependent and the given instance isn't
         return 1;

      } else if (!this.hasAnnotatedDependency() && other.hasAnnotatedDependency()) {
         // check if we aren't dependent and the given instance is
         return -1;

      } else {
         // in any other case, we don't care
         return 0;
      }
   }

   public abstract String getVersion();

   void injectParameters(Context context, Fabric fabric, InitializationCallback<Result> callback, IdManager idManager) {
      this.fabric = fabric;
      this.context = new FabricContext(context, this.getIdentifier(), this.getPath());
      this.initializationCallback = callback;
      this.idManager = idManager;
   }

   protected void onPostExecute(Result result) {
   }

   public abstract String getIdentifier();

   protected void onCancelled(Result result) {
   }

   /**
    * True only when this is annotated and a class in its DependsOn value is assignable from other's
    * class. An empty array gives false.
    */
   boolean containsAnnotatedDependency(Kit other) {
      boolean found = false;
      if(this.hasAnnotatedDependency()) {
         Class[] required = this.dependsOnAnnotation.value();
         int count = required.length;
         int index = 0;

         while(true) {
            if(index >= count) {
               break;
            }

            if(required[index].isAssignableFrom(other.getClass())) {
               found = true;
               break;
            }

            ++index;
         }
      }

      return found;
   }

   protected boolean onPreExecute() {
      return true;
   }

   /**
    * The argument is cast, so comparing with a non-Kit throws ClassCastException.
    */
   @Override
   public int compareTo(Object o) {
      return this.compareTo((Kit) o);
   }

   protected abstract Result doInBackground();

   final void initialize() {
      this.initializationTask.executeOnExecutor(this.fabric.getExecutorService(), new Void[]{null});
   }

   protected IdManager getIdManager() {
      return this.idManager;
   }

   public Context getContext() {
      return this.context;
   }

   public Fabric getFabric() {
      return this.fabric;
   }

   public String getPath() {
      // Joined with File.separator, so on Android the path uses '/'.
      return ".Fabric" + File.separator + this.getIdentifier();
   }

   boolean hasAnnotatedDependency() {
      return this.dependsOnAnnotation != null;
   }

   protected Collection<Task> getDependencies() {
      return this.initializationTask.getDependencies();
   }
}
