// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): what a navigator
// hears from its indicator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
