/*
 * Lets the user pick source and target languages and take a photo with the system camera or choose
 * one from the album. It then asks the view model whether a free use remains before opening the
 * photo screen. The language list arrives through the view model's message event and fills both
 * spinners with one adapter. Both photo sources end in onActivityResult, which sets photoPath and
 * calls getUsageTimes. The answer on frequency either opens the membership screen or records the
 * choice and starts UcropActivity with the path and two language codes.
 */
package com.solvenia.azffg.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.solvenia.azffg.BuildConfig
import com.solvenia.azffg.R
import com.solvenia.azffg.base.AppApplicationMVVM
import com.solvenia.azffg.bean.TranslationListBean
import com.solvenia.azffg.ui.camera.CameraActivity
import com.solvenia.azffg.ui.camera.UcropActivity
import com.solvenia.azffg.ui.vip.VipActivity
import com.wzq.mvvmsmart.utils.SPUtils
import java.io.File

/**
 * Photo page of CameraActivity: language pickers, the system camera or the album, the free-use
 * check, then the photo screen (UcropActivity).
 */
class CameraFragment : Fragment() {
    private lateinit var viewModel: CameraViewModel
    private lateinit var fromSpinner: Spinner
    private lateinit var toSpinner: Spinner
    /**
     * Empty until the language message arrives. Spinner positions index into it, so the spinners
     * and this list must come from the same message.
     */
    private var languages: List<TranslationListBean.ListBean> = ArrayList()
    /**
     * Holds the file the camera will write, or the album copy. It is read when the usage answer
     * opens UcropActivity.
     */
    private var photoPath = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromSpinner = view.findViewById(R.id.from_spinner)
        toSpinner = view.findViewById(R.id.to_spinner)
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        // getTranslateLang posts the language list as Message(0, ..., TranslationListBean)
        viewModel.getDefUI().getMsgEvent().observe(viewLifecycleOwner) { message ->
            languages = (message.obj as TranslationListBean).list
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, languages.map { it.name })
            fromSpinner.adapter = adapter
            toSpinner.adapter = adapter
            // The target starts on the second entry while the source stays on the first.
            toSpinner.setSelection(1)
        }
        // a page created again (e.g. turned) must not replay the answer the last page got
        val answered = viewModel.frequency.value
        viewModel.frequency.observe(viewLifecycleOwner) { result ->
            if (result === answered) return@observe
            // A "-3" code shows the server's message and opens VipActivity; any other code
            // continues to the photo screen.
            if (result.code == "-3") {
                ToastUtils.showShort(result.message)
                startActivity(Intent(requireContext(), VipActivity::class.java))
            } else {
                // Codes are looked up by spinner position in languages, the list the adapter was
                // built from.
                val from = languages[fromSpinner.selectedItemPosition].code
                val to = languages[toSpinner.selectedItemPosition].code
                // TranslationResultsActivity reads the chosen target language from here
                SPUtils.getInstance().put("picturetranlangtwo", to)
                // The usage label follows the same CUTTINGMETHOD value that later decides which
                // request UcropActivity makes.
                viewModel.save(if (AppApplicationMVVM.CUTTINGMETHOD == 1) "拍照取词" else "拍照翻译")
                startActivity(Intent(requireContext(), UcropActivity::class.java)
                    .putExtra("path", photoPath).putExtra("from", from).putExtra("to", to))
            }
        }
        view.findViewById<View>(R.id.shutter_button).setOnClickListener {
            // photoPath is set before launch so the result handler knows where the camera wrote
            // the full-size photo. The FileProvider authority must match the provider declared in
            // the manifest.
            val file = newPhotoFile()
            photoPath = file.absolutePath
            val uri = FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID + ".fileprovider", file)
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_CAMERA)
        }
        view.findViewById<View>(R.id.album_button).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM)
        }
        viewModel.getTranslateLang()
    }

    /** The camera wrote photoPath; an album pick is copied next to it. Then the free uses are checked. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or shot stops here, so no usage check is made and photoPath keeps its
        // last value.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_ALBUM) {
            val file = newPhotoFile()
            // The picked content URI is copied into a new timestamped file so UcropActivity can
            // decode it by file path.
            requireContext().contentResolver.openInputStream(data!!.data!!)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            photoPath = file.absolutePath
        }
        // The usage key follows the mode: word extraction or photo translation.
        viewModel.getUsageTimes(if (AppApplicationMVVM.CUTTINGMETHOD == 1) "wordsTake" else "pzfy")
    }

    /**
     * Files are named by the current millisecond time, inside the directory CameraActivity
     * provides.
     */
    private fun newPhotoFile() = File(CameraActivity.getOutputDirectory(requireContext()), "${System.currentTimeMillis()}.jpg")

    companion object {
        const val REQUEST_CAMERA = 1
        const val REQUEST_ALBUM = 2
    }
}
