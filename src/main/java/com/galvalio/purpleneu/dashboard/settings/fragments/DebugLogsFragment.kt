/*
 * Hides a debug-log panel behind a four-digit PIN typed on an on-screen keypad, then lets the user
 * start recording, stop and upload the log, or delete all stored log files. onCreateView inflates
 * the binding and onViewCreated shows the PIN gate and wires every listener, so the binding must
 * exist before either runs. The typed digits live in one local string shared by the listener
 * closures and mirrored into four dot indicators. Stopping builds a device header on the IO
 * dispatcher, asks DebugLogManager for a log file, then on the main thread clears the recording
 * state and hands the file to uploadLogFile, which PUTs its bytes over HTTP and reports the
 * outcome by toast.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.media.MediaCodecList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.AppResources
import io.device.neun.showToastRes
import io.device.neun.showToastText
import io.device.neun.DateUtils
import io.device.neun.DebugLogManager
import io.device.neun.DebugLogsBinding
import io.device.neun.ListSelector
import io.device.neun.AppLogger
import io.device.neun.MessageListener
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DebugLogsFragment : BaseFragment() {
    /**
     * Set in onCreateView; as a lateinit property, touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DebugLogsBinding

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // The gate is shown on every view creation, and the PIN typed so far lives only inside
        // setupListeners, so no earlier entry carries over.
        showPasswordGate()
        setupListeners()
    }

    private fun showPasswordGate() {
        binding.grpPassword.visibility = View.VISIBLE
        binding.llDebugLogs.visibility = View.GONE
        // This selected state is what the keypad and backspace handlers pass to
        // ListSelector.fillDigits when redrawing the dots.
        binding.toggleShow.isSelected = true
        binding.pinInput.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DebugLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The clock is read twice, so the raw millis and the formatted time can differ slightly; the
     * 'Z' in the pattern is a quoted literal, not a zone field. Blank lines and dashed rules frame
     * the block so it stands out among the log lines.
     */
    fun buildLogHeader(): String {
        val startMillis = System.currentTimeMillis()
        val timeString = DateUtils.formatDate(System.currentTimeMillis(), "dd-MM-yyyy'T'HH:mm:ss.SSS'Z'")

        return "\n\n\n\n-----------------------------------------------------------------------------------------------------------\n" +
                "TIME : $startMillis  :::  $timeString" +
                "\nVersion Name : 1.3.9" +
                "\nVersion Code : 54" +
                "\nSDK : ${Build.VERSION.SDK_INT}" +
                "\nCODENAME : ${Build.VERSION.CODENAME}" +
                "\nBOARD : ${Build.BOARD}" +
                "\nBRAND : ${Build.BRAND}" +
                "\nMANUFACTURER : ${Build.MANUFACTURER}" +
                "\nDEVICE TYPE : ${PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE)}" +
                "\nDEVICE : ${Build.DEVICE}" +
                "\nDISPLAY : ${Build.DISPLAY}" +
                "\nHOST : ${Build.HOST}" +
                "\nID : ${Build.ID}" +
                "\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" +
                "\nCODECS INFO : \n${getCodecsInfo()}" +
                "\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" +
                "\nMODEL : ${Build.MODEL}" +
                "\nPRODUCT : ${Build.PRODUCT}" +
                "\nTAGS : ${Build.TAGS}" +
                "\nTYPE : ${Build.TYPE}" +
                "\nUSER : ${Build.USER}" +
                "\n-----------------------------------------------------------------------------------------------------------\n\n\n\n"
    }

    /**
     * Each codec becomes one entry such as CODEC(name : c1, type : [video/avc]), and entries are
     * joined by a comma and newline; any exception while listing codecs yields an empty string, so
     * the header is still built.
     */
    fun getCodecsInfo(): String {
        return try {
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.map {
                "CODEC(" +
                        "name : ${it.name}, " +
                        "type : ${it.supportedTypes.contentToString()})"
            }.joinToString(",\n")
        } catch (e: Exception) {
            ""
        }
    }

    private fun setupListeners() {
        // Shared by all the closures below; each setupListeners call starts a fresh empty entry.
        var pwd = ""
        val indicators = listOf(
            binding.dot1,
            binding.dot2,
            binding.dot3,
            binding.dot4
        )

        // The negated state is drawn before the flip, so the dots already match the state the
        // toggle is moving to.
        binding.toggleShow.setOnClickListener { v ->
            ListSelector.fillDigits(indicators, pwd, !v.isSelected)
            v.isSelected = !v.isSelected
        }

        binding.pinInput.keyboardInputListener = object : MessageListener {
            override fun onMessage(key: String) {
                // Keys arriving once four characters are held are dropped without feedback.
                if (pwd.length < 4) {
                    pwd += key
                    ListSelector.fillDigits(indicators, pwd, binding.toggleShow.isSelected)
                }
            }
        }
        // dropLast on an empty string returns it unchanged, so extra presses are harmless.
        binding.btnBackspace.setOnClickListener { v ->
            pwd = pwd.dropLast(1)
            ListSelector.fillDigits(indicators, pwd, binding.toggleShow.isSelected)
        }

        // An empty entry gets its own message; only an exact match with the fixed PIN swaps the
        // gate for the log panel and moves focus to the start button.
        binding.btnSubmit.setOnClickListener { v ->
            if (pwd.isEmpty())
                showToastRes(requireActivity(), AppResources.Str.passwordEmpty)
            else if ("4040" != pwd)
                showToastRes(requireActivity(), AppResources.Str.passwordIncorrect)
            else {
                binding.apply {
                    grpPassword.visibility = View.GONE
                    llDebugLogs.visibility = View.VISIBLE
                    btnStart.requestFocus()
                }
            }
        }

        // The in-memory flag and the stored preference are set together here and cleared together
        // in the stop handler.
        binding.btnStart.setOnClickListener { v ->
            DebugLogManager.isRecording = true
            PrefsStore.put(PrefKeys.KEY_SAVE_DEBUG_LOGS, true)
            showToastText(requireActivity(), "Logs Started")
        }

        // The loader shown here is hidden either in the null-file branch or when uploadLogFile
        // finishes, whether it succeeds or fails.
        binding.btnStop.setOnClickListener { v ->
            showLoader()
            lifecycleScope.launch(Dispatchers.IO) {
                // Both the header, with its codec enumeration, and the file creation run off the
                // main thread.
                val logFile = DebugLogManager.createLogFile(null, buildLogHeader())
                withContext(Dispatchers.Main) {
                    AppLogger.log(
                        simpleName,
                        "onClick >> log file = $logFile   is=${logFile?.exists()}"
                    )

                    // Recording is switched off only after the file has been created.
                    DebugLogManager.isRecording = false
                    PrefsStore.put(PrefKeys.KEY_SAVE_DEBUG_LOGS, false)
                    if (logFile != null) {
                        uploadLogFile(logFile)
                    } else {
                        hideLoader()
                        showToastText(requireActivity(), "Logs not recorded")
                    }
                }
            }
        }

        // Runs on the main thread; a null listing deletes nothing, a failed delete is only logged,
        // and the toast appears in every case.
        binding.btnClear.setOnClickListener { v ->
            DebugLogManager.ensureDirectory()
            DebugLogManager.logDirectory().listFiles()?.forEach { file ->
                val delete = file.delete()
                AppLogger.log(simpleName, "setListener:  it=$file delete=$delete")
            }
            showToastText(requireActivity(), "Cleared All Logs")
        }
    }

    fun uploadLogFile(logFile: File) {
        AppLogger.log(simpleName, "uploadLogFile >> file uploading start .................  ")
        lifecycleScope.launch(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                // File name from local path
                val fileName = logFile.name
                val baseStorageUrl = ""
                // An empty baseStorageUrl selects the default host. Otherwise it is used as a
                // subdomain prefix. The purpleneu.logs.url setting points the upload at another base.
                val uploadBase = if (baseStorageUrl.isEmpty())
                    "https://storage.bunnycdn.com/example-zone"
                else
                    "https://$baseStorageUrl.storage.bunnycdn.com/example-zone"
                // A system property, when set, replaces the whole base; trailing slashes are
                // trimmed so exactly one separates it from the name, e.g. base h/x/ and name a.log
                // give h/x/a.log.
                val uploadEndpoint = System.getProperty("purpleneu.logs.url", uploadBase).trimEnd('/') + "/$fileName"
                val url = URL(uploadEndpoint)

                // doOutput must be true before the output stream can carry the PUT body.
                connection = (url.openConnection() as HttpURLConnection).apply {
                    requestMethod = "PUT"
                    setRequestProperty("AccessKey", "YOUR_STORAGE_ACCESS_KEY")
                    setRequestProperty("Content-Type", "application/octet-stream")
                    doOutput = true
                }

                // Write the file to the connection output stream
                BufferedInputStream(FileInputStream(logFile)).use { input ->
                    BufferedOutputStream(connection.outputStream).use { output ->
                        val buffer = ByteArray(4096)
                        var bytes: Int
                        while (input.read(buffer).also { bytes = it } != -1) {
                            output.write(buffer, 0, bytes)
                        }
                    }
                }

                // Reading the code waits for the server reply; only 201 counts as success, so any
                // other status, including 200, shows the error toast.
                val responseCode = connection.responseCode
                println("Response: $responseCode ${connection.responseMessage}")

                withContext(Dispatchers.Main) {
                    hideLoader()
                    if (responseCode == 201)
                        showToastText(requireActivity(), "Debug Logs Sent Successfully")
                    else
                        showToastText(requireActivity(), "Error in Logs Sent")
                }
            } catch (e: IOException) {
                // Back on the main thread, where the loader and the toast live.
                withContext(Dispatchers.Main) {
                    hideLoader()
                    showToastText(requireActivity(), "Error in Logs Sent")
                }
                e.printStackTrace()

            } finally {
                // Runs on both the success and IOException paths, releasing the connection if it
                // was opened.
                connection?.disconnect()
            }

        }
    }

    companion object {
        /**
         * Takes no arguments and sets no state; all setup happens in the lifecycle callbacks.
         */
        fun createInstance(): DebugLogsFragment {
            return DebugLogsFragment()
        }

    }
}
