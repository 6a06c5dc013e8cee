/*
 * Dagger scope: @PerActivity bindings are shared within one ActivityComponent instance.
 */
package com.ixvolor.pcs.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
