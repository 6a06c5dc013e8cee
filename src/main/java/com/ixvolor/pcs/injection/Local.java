/*
 * Documented runtime qualifier that tags the local data source when a remote binding of the same
 * type also exists.
 */
package com.ixvolor.pcs.injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Local {
}
