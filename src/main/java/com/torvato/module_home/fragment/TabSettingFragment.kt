/*
 * Shows the settings tab and wires its three rows. Privacy and About rows both open the same
 * settings activity through ARouter and differ only in the page name they pass. The clear-cache
 * row opens a confirmation dialog whose button handling is left to ClearCacheClickListener.
 */
package com.torvato.module_home.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.module_home.R
import com.torvato.module_home.databinding.HomeFragmentTabSettingBinding
import com.torvato.module_home.ui.BaseCommonDialog
import com.torvato.module_home.ui.BaseLoadProgressDialog
import com.torvato.module_home.ui.BaseUtils

class TabSettingFragment : BaseMvvmFragment<HomeFragmentTabSettingBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.home_fragment_tab_setting
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        onClick()
    }

    private fun onClick() {
        //隐私设置
        binding.rlSettingsSs.setOnClickListener { goToSetting("privacyParent") }
        //清理缓存
        binding.rlSettingsQl.setOnClickListener { clearCache() }
        //关于我们
        binding.rlSettingsGy.setOnClickListener { goToSetting("aboutUs") }
    }

    private fun clearCache() {
        // The progress dialog is only created here and handed to the listener; this method never
        // shows it.
        val baseCommonDialog = BaseCommonDialog(requireActivity())
        val loadProgressDialog = BaseLoadProgressDialog(requireActivity(), "请等待...")
        baseCommonDialog.setTitle("清除缓存")
        baseCommonDialog.setMessage("你确定要清除缓存吗？")
            .setOnClickBottomListener(ClearCacheClickListener(baseCommonDialog, loadProgressDialog))
            .show()
        // The width is set after show(), so the shown dialog is resized: screen width minus 200,
        // so 1080 gives 880. The height wraps the content. When the dialog has no window, its size
        // is left unchanged.
        val dialogWindow = baseCommonDialog.window
        if (dialogWindow != null) {
            dialogWindow.setLayout(
                BaseUtils.getScreenWidth(requireActivity()) - 200,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Sends pageName as a string extra under the key "pageName"; onClick passes either
     * "privacyParent" or "aboutUs".
     */
    private fun goToSetting(pageName: String) {
        ARouter.getInstance().build("/base/route/SettingActivity")
            .withString("pageName", pageName)
            .navigation()
    }
}
