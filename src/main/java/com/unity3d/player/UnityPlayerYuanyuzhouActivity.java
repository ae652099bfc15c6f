package com.unity3d.player;

/**
 * 元宇宙场景的 Unity 页面，由 DownloadActivity 在 metaVerse 为 true 时打开
 */
public class UnityPlayerYuanyuzhouActivity extends UnityPlayerActivity {
}
