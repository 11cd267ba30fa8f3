package feature

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import corerepository.CoreRepository

/** The feature screen's view models as the graph builds them. */
class FeatureViewModel(application: Application) : AndroidViewModel(application)

class FeatureListViewModel(val repository: CoreRepository) : ViewModel()
