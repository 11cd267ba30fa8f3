/*
 * Loads category data in two ways. A Retrofit call started at construction posts a CategoryContent
 * list, or null on any error, to categoriesLiveData. A suspending download writes a JSON array
 * into the app's files directory, and readCachedCategories later parses that file into Category
 * objects with Gson. combinedState merges the download flag with categoriesFlow. That flow is not
 * written in this class, so combinedState stays true until outside code sets it to a non-null
 * list.
 */
package app.category

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zalneria.tutor.speakfluently.utils.retroapi.ApiService
import com.zalneria.tutor.speakfluently.utils.retroapi.Category
import com.zalneria.tutor.speakfluently.utils.retroapi.CategoryContent
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * Only markLoaded sets this, isLoaded reads it, and nothing here clears it.
     */
    private var isCategoriesLoaded = false

    /**
     * Null means no list yet, and combinedState counts that as still loading.
     */
    val categoriesFlow = MutableStateFlow<List<Category>?>(null)

    private val _loadingFlow = MutableStateFlow(false)

    // True while a JSON download runs or the categories have not arrived yet.
    val combinedState: StateFlow<Boolean> = combine(
        _loadingFlow,
        categoriesFlow
    ) { isJsonDownloading, categories ->
        isJsonDownloading || categories == null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _languagesLiveData = MutableLiveData<Any?>()

    private val _categoriesLiveData = MutableLiveData<List<CategoryContent>?>()

    val categoriesLiveData: LiveData<List<CategoryContent>?>
        get() = _categoriesLiveData

    init {
        // The request runs once per ViewModel instance, and no retry is made after a failure.
        loadCategories()
    }

    val isLoaded: Boolean
        get() = isCategoriesLoaded

    private fun loadCategories() {
        apiService.getLanguageCategories().enqueue(object : Callback<List<CategoryContent>> {
            override fun onResponse(call: Call<List<CategoryContent>>, response: Response<List<CategoryContent>>) {
                // An unsuccessful response posts null, as a failed request does.
                if (response.isSuccessful) {
                    // postValue may be called from any thread. A successful response can still
                    // have a null body, and observers see that the same as a failure.
                    _categoriesLiveData.postValue(response.body())
                } else {
                    _categoriesLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<List<CategoryContent>>, t: Throwable) {
                _categoriesLiveData.postValue(null)
            }
        })
    }

    fun markLoaded() {
        isCategoriesLoaded = true
    }

    /**
     * execute() blocks whatever thread this function runs on, because it does not switch
     * dispatchers itself. It returns true only when a non-null array was written to the file.
     */
    suspend fun downloadJsonToFile(context: Context, url: String, fileName: String): Boolean {
        _loadingFlow.value = true
        return try {
            // A body that is not a JsonArray throws here, and the catch below turns that into
            // false.
            val jsonArray = apiService.downloadJson(url).execute().body() as JsonArray?
            if (jsonArray != null) {
                val fileContents = jsonArray.toString().toByteArray()
                // Any existing file with the same name is overwritten.
                FileOutputStream(File(context.filesDir, fileName)).use { it.write(fileContents) }
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        } finally {
            // The flag is cleared on every path, including exceptions, so combinedState cannot
            // stay stuck in the loading state after a download.
            _loadingFlow.value = false
        }
    }

    /**
     * Returns null when the file is missing, cannot be read or is not valid JSON.
     */
    fun readCachedCategories(context: Context, fileName: String): List<Category>? {
        val file = File(context.filesDir, fileName)
        return if (file.exists()) {
            try {
                FileReader(file).use { reader ->
                    val type =
                        object : TypeToken<List<Category?>?>() {}.type
                    // Returning from inside use closes the reader first. An empty file makes Gson
                    // return null.
                    return Gson().fromJson(reader, type)
                }

            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } catch (e: JsonParseException) {
                e.printStackTrace()
                return null
            }
        } else {
            null
        }
    }

}
