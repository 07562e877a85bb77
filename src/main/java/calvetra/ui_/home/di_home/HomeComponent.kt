/*
 * Dagger component for the activity-scoped home screens. It builds on the bindings AppComponent
 * exposes, adds HomeModule's presenter, and fills the @Inject fields of the six listed activities.
 */
package calvetra.ui_.home.di_home

import calvetra.app_util.di.ActivityScope
import calvetra.app_util.di.AppComponent
import calvetra.ui_.home.views.HomeActivity
import calvetra.ui_.home.views.detail.ContatDeveloperActivity
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import calvetra.ui_.home.views.search.CitySelectionActivity
import calvetra.ui_.home.views.search.SearchActivity
import calvetra.ui_.home.views.search.SearchResultActivity

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(HomeModule::class))
interface HomeComponent {

    /**
     * Each activity must call its own overload, because Dagger picks the members to inject by the
     * declared parameter type.
     */
    fun inject(homeActivity: HomeActivity)
    fun inject(contatDeveloperActivity: ContatDeveloperActivity)
    fun inject(propertyDetailActivity: PropertyDetailActivity)
    fun inject(citySelectionActivity: CitySelectionActivity)
    fun inject(searchActivity: SearchActivity)
    fun inject(searchResultActivity: SearchResultActivity)

}
