package calvetra.ui_.auth.views

import androidx.appcompat.app.AppCompatActivity

import com.brarelin.githubsearch.home.presenter.AuthPresenter

import javax.inject.Inject

/**
 * Only what AuthActivityComponent injects into it; nothing starts this screen.
 */
class OTPActivity : AppCompatActivity() {
    @Inject
    lateinit var presenter: AuthPresenter
}
