package app.base

import androidx.appcompat.app.AppCompatActivity

/** Common base of the app's and modules' activities (AppCompat theme, fragments, view models). */
abstract class BaseActivity : AppCompatActivity()
