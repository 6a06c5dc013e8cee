/*
 * Runtime-retained Dagger qualifier; bindings of one type differing only by it stay distinct.
 */
package com.ixvolor.pcs.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
