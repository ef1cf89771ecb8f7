// Stand-in for the class re of another mod, which this program calls: only the constant it uses.
package eos.moe.dragoncore;

public enum re {
    wa
}
