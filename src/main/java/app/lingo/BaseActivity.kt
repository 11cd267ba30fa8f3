package app.lingo

import androidx.appcompat.app.AppCompatActivity

/** Base of the conversation module's activity. */
abstract class BaseActivity : AppCompatActivity()
