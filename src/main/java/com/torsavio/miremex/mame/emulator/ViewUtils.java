/*
 * Turns Android measure specs into a width and height for the emulator view, keeping the emulated
 * aspect ratio in every mode except 2.
 */
package com.torsavio.miremex.mame.emulator;

import android.view.View;

import com.torsavio.miremex.mame.EmulatorConfig;

import java.util.ArrayList;

/**
 * Computes the window size for the emulator view from the measure specs and the visible emulated size.
 */
public class ViewUtils {

    public static ArrayList<Integer> measureWindow(int widthMeasureSpec, int heightMeasureSpec, int videoRenderMode, int emuVisWidth, int emuVisHeight) {
        int m_width, m_height;
        // Mode 16 uses half the spec width and derives the height from the aspect ratio: a width
        // spec of 1920 gives 960 and, for 320x240, a height of 720.
        if (videoRenderMode == 16) {
            m_width = View.MeasureSpec.getSize(widthMeasureSpec) / 2;
            m_height = (int) (1.0F * m_width * emuVisHeight / emuVisWidth);
        } else if (videoRenderMode == 2) {
            m_width = View.MeasureSpec.getSize(widthMeasureSpec);
            m_height = View.MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Other modes keep the full height and derive the width: a height of 1080 with 320x240
            // gives 1440.
            m_height = View.MeasureSpec.getSize(heightMeasureSpec);
            m_width = (int) ((1.0F * emuVisWidth / emuVisHeight) * m_height);
        }
        // Index 0 holds the width and index 1 the height.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(m_width);
        list.add(m_height);
        return list;
    }

    public static ArrayList<Integer> measureWindow(int widthMeasureSpec, int heightMeasureSpec, int videoRenderMode) {
        return measureWindow(widthMeasureSpec, heightMeasureSpec, videoRenderMode, EmulatorConfig.getEmuVisWidth(), EmulatorConfig.getEmuVisHeight());
    }

}
