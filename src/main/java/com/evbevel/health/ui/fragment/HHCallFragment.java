/*
 * Empty fragment that adds no members to BaseFragment.
 */
package com.evbevel.health.ui.fragment;

import com.evbevel.health.base.BaseFragment;

public class HHCallFragment extends BaseFragment  {
}
