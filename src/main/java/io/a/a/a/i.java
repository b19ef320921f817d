package io.a.a.a;

import android.content.Context;

import io.a.a.a.a.b.r;

import java.io.File;
import java.util.Collection;

public abstract class i<Result> implements Comparable {
   Context g;
   c_2 e_3;
   f<Result> h;

   r i_2;

   h<Result> f = new h<>(this);
   /**
    * Read once per instance. It is null when the subclass lacks the d_2 annotation, and then u()
    * is false.
    */
   final io.a.a.a.a.c.d_2 j_2 = this.getClass().getAnnotation(io.a.a.a.a.c.d_2.class);

   /**
    * A return of 1 places this after other. The result is 0 when neither depends on the other and
    * both give the same u().
    */
   public int a(i other) {

      // check if we depend on the given instance
      if (this.b(other)) {
         return 1;

      } else if (other.b(this)) {
         // check if the given instance depends on us
         return -1;

      } else if (this.u() && !other.u()) {
         // check if we're dependent and the given instance isn't
         return 1;

      } else if (!this.u() && other.u()) {
         // check if we aren't dependent and the given instance is
         return -1;

      } else {
         // in any other case, we don't care
         return 0;
      }
   }

   public abstract String a();

   void a(Context context, c_2 owner, f<Result> handler, r provider) {
      this.e_3 = owner;
      this.g = new d_2(context, this.b(), this.t());
      this.h = handler;
      this.i_2 = provider;
   }

   protected void a(Result result) {
   }

   public abstract String b();

   protected void b(Result result) {
   }

   /**
    * True only when this is annotated and a class in j_2.a() is assignable from other's class. An
    * empty array gives false.
    */
   boolean b(i other) {
      boolean notFound = false;
      boolean found = notFound;
      if(this.u()) {
         Class[] required = this.j_2.a();
         int count = required.length;
         int index = 0;

         while(true) {
            found = notFound;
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

   protected boolean b_() {
      return true;
   }

   /**
    * The argument is cast, so comparing with a non-i throws ClassCastException.
    */
   @Override
   public int compareTo(Object o) {
      return this.a((i) o);
   }

   protected abstract Result e();

   final void p() {
      this.f.a(this.e_3.e(), new Void[]{(Void)null});
   }

   protected r q() {
      return this.i_2;
   }

   public Context r() {
      return this.g;
   }

   public c_2 s() {
      return this.e_3;
   }

   public String t() {
      // Joined with File.separator, so on Android the path uses '/'.
      return ".Fabric" + File.separator + this.b();
   }

   boolean u() {
      boolean dependent;
      if(this.j_2 != null) {
         dependent = true;
      } else {
         dependent = false;
      }

      return dependent;
   }

   protected Collection<io.a.a.a.a.c.l> v() {
      return this.f.c();
   }
}
