// Stand-in of LaunchWrapper's IClassTransformer (the class loader Minecraft 1.12.2 starts with).
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
