/*
 * ASM rewrite of GuiIngame. transform accepts only that class name and wraps its bytes in a
 * reader; any other name gives an empty Optional. export copies the class and puts a check at the
 * start of func_180475_a that returns before any of the original code runs whenever
 * SidebarManager.clientSidebarList is not empty.
 */
package com.github.zenvelor.virtualui.client.asm;

import java.util.Optional;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Changes the host class it targets: the in-game scoreboard sidebar (GuiIngame.func_180475_a)
 * returns at once while SidebarManager holds sidebars, since those are drawn in its place.
 */
public class SimpleClassModifier {

    private static final String TARGET_CLASS = "net.minecraft.client.gui.GuiIngame";
    private static final String TARGET_METHOD = "func_180475_a";

    private final ClassReader classReader;

    private SimpleClassModifier(ClassReader classReader) {
        this.classReader = classReader;
    }

    /**
     * A modifier for the named class, or empty when this class is not changed.
     */
    public static Optional<SimpleClassModifier> transform(String name, byte[] bytes) {
        if (!TARGET_CLASS.equals(name)) {
            return Optional.empty();
        }
        // Each accepted call parses the bytes afresh, and export reuses this reader.
        return Optional.of(new SimpleClassModifier(new ClassReader(bytes)));
    }

    /**
     * The changed class bytes.
     */
    public byte[] export() {
        // COMPUTE_MAXS recomputes max stack and locals but not stack map frames, so the frame at
        // the branch target is written by hand below.
        ClassWriter classWriter = new ClassWriter(classReader, ClassWriter.COMPUTE_MAXS);
        classReader.accept(new ClassVisitor(Opcodes.ASM9, classWriter) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor methodVisitor = super.visitMethod(access, name, descriptor, signature, exceptions);
                // Matched by name alone, so every method of this name is changed, whatever its
                // descriptor.
                if (!TARGET_METHOD.equals(name)) {
                    return methodVisitor;
                }
                return new MethodVisitor(Opcodes.ASM9, methodVisitor) {
                    @Override
                    public void visitCode() {
                        // The check goes right after visitCode, ahead of the method's first
                        // original instruction.
                        super.visitCode();
                        // if (!SidebarManager.clientSidebarList.isEmpty()) return;
                        Label draw = new Label();
                        visitFieldInsn(Opcodes.GETSTATIC, "com/github/zenvelor/virtualui/client/hook/SidebarManager", "clientSidebarList", "Ljava/util/List;");
                        visitMethodInsn(Opcodes.INVOKEINTERFACE, "java/util/List", "isEmpty", "()Z", true);
                        // IFNE jumps when isEmpty is true, that is, with no sidebars, to the
                        // original drawing code. Otherwise RETURN ends the method before drawing.
                        visitJumpInsn(Opcodes.IFNE, draw);
                        visitInsn(Opcodes.RETURN);
                        visitLabel(draw);
                        // F_SAME: at the label the locals are the method's entry arguments and the
                        // stack is empty.
                        visitFrame(Opcodes.F_SAME, 0, null, 0, null);
                    }
                };
            }
        }, 0);
        return classWriter.toByteArray();
    }
}
