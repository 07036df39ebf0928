/*
 * Implements DefaultLifecycleObserver for native ads. Four of its six callbacks do nothing but
 * pass this observer and the owner to static methods of a_2, each to a separate one.
 */
package com.zenrolio.foundation.android.advertising.integration;

import a.b.a_2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class NativeAdLifecycleObserver implements DefaultLifecycleObserver {
   public NativeAdLifecycleObserver() {
   }

   @Override
   public void a(LifecycleOwner owner) {
      throw null;
   }

   @Override
   public void d(LifecycleOwner owner) {
      throw null;
   }

   @Override
   public void b(LifecycleOwner owner) {
      a_2.b(this, owner);
   }

   @Override
   public void c(LifecycleOwner owner) {
      a_2.a(this, owner);
   }

   @Override
   public void e(LifecycleOwner owner) {
      a_2.d(this, owner);
   }

   @Override
   public void f(LifecycleOwner owner) {
      a_2.e(this, owner);
   }
}
