/*
 * A Dagger scope; bindings marked with it are shared within one component instance.
 */
package calvetra.app_util.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
