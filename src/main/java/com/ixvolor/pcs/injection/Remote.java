/*
 * Documented runtime qualifier that tags the remote data source, so it coexists with the @Local
 * binding of the same type.
 */
package com.ixvolor.pcs.injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Remote {
}
