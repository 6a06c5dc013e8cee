/*
 * Marker subtype of Executor, so injection can bind one executor by this type.
 */
package com.ixvolor.pcs.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
