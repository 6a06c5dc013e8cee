/*
 * Runtime-retained Dagger qualifier; the Context exported by ApplicationComponent is requested
 * with it.
 */
package com.ixvolor.pcs.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
