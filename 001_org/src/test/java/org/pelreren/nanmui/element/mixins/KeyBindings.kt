/*
 * Rebuilds KeyBindingMixin with ASM as a real subclass of KeyBinding, so its constructor handler
 * can run without Mixin. It also invokes ClientRegistryMixin's handler reflectively with a
 * cancellable CallbackInfo. Tests call create, then refused and tables.
 */
package org.pelreren.nanmui.element.mixins

import net.minecraft.client.settings.KeyBinding
import net.minecraftforge.client.settings.KeyBindingMap
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes.*
import org.objectweb.asm.Type
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.SimpleRemapper
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

/** Key bindings created with KeyBindingMixin merged into KeyBinding and registered through ClientRegistryMixin, as Mixin would. */
object KeyBindings {
    /**
     * The key code every created binding gets, and the code that tables looks up.
     */
    private const val CODE = 30
    /**
     * Descriptor of KeyBinding's (String, int, String) constructor, used for both the generated
     * constructor and its super call.
     */
    private const val INIT = "(Ljava/lang/String;ILjava/lang/String;)V"

    /** KeyBindingMixin as a subclass of KeyBinding, its shadowed tables set to KeyBinding's. */
    private val merged: Class<*> = run {
        val mixin = Type.getInternalName(KeyBindingMixin::class.java)
        val target = Type.getInternalName(KeyBinding::class.java)
        val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
        // The class is renamed to ...Merged, with its self-references rewritten, so it can be
        // defined without clashing with KeyBindingMixin.
        ClassReader(KeyBindingMixin::class.java.name).accept(object : ClassVisitor(ASM9, ClassRemapper(writer, SimpleRemapper(mixin, "${mixin}Merged"))) {
            override fun visit(version: Int, access: Int, name: String, signature: String?, superName: String?, interfaces: Array<String>?) =
                super.visit(version, access and ACC_ABSTRACT.inv(), name, null, target, null)

            override fun visitField(access: Int, name: String, descriptor: String, signature: String?, value: Any?) =
                super.visitField(access and ACC_FINAL.inv(), name, descriptor, signature, value)

            override fun visitMethod(access: Int, name: String, descriptor: String, signature: String?, exceptions: Array<String>?): MethodVisitor? =
                if (name == "<init>") null else super.visitMethod(access, name, descriptor, signature, exceptions)

            override fun visitEnd() {
                // Forwards the three arguments to KeyBinding; COMPUTE_MAXS replaces the zeros
                // given to visitMaxs.
                super.visitMethod(ACC_PUBLIC, "<init>", INIT, null, null).apply {
                    visitVarInsn(ALOAD, 0); visitVarInsn(ALOAD, 1); visitVarInsn(ILOAD, 2); visitVarInsn(ALOAD, 3)
                    visitMethodInsn(INVOKESPECIAL, target, "<init>", INIT, false)
                    visitInsn(RETURN); visitMaxs(0, 0); visitEnd()
                }
                super.visitEnd()
            }
        }, 0)
        val bytes = writer.toByteArray()
        // The class is defined under KeyBinding's loader, so it resolves the game classes the same
        // way. Each of its declared fields is then pointed at KeyBinding's static field of the
        // same name.
        object : ClassLoader(KeyBinding::class.java.classLoader) {
            val type: Class<*> = defineClass(null, bytes, 0, bytes.size)
        }.type.also { type ->
            type.declaredFields.forEach { it.isAccessible = true; it.set(null, table(it.name)) }
        }
    }

    private fun table(name: String): Any = KeyBinding::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)

    /** A new binding, the mixin's handler run at the constructor's return. */
    fun create(description: String, category: String): KeyBinding {
        // The constructor runs first and the handler second, matching an injection at the
        // constructor's return.
        val key = merged.getConstructor(String::class.java, Int::class.java, String::class.java).newInstance(description, CODE, category) as KeyBinding
        merged.getDeclaredMethod("onKeyBindingInit", String::class.java, Int::class.java, String::class.java, CallbackInfo::class.java)
            .apply { isAccessible = true }.invoke(key, description, CODE, category, CallbackInfo("<init>", false))
        return key
    }

    /** Whether ClientRegistryMixin cancels the registration of the binding. */
    fun refused(key: KeyBinding): Boolean {
        val info = CallbackInfo("registerKeyBinding", true)
        // Invoking with a null receiver requires the handler to be static.
        ClientRegistryMixin::class.java.getDeclaredMethod("registerKeyBinding", KeyBinding::class.java, CallbackInfo::class.java)
            .apply { isAccessible = true }.invoke(null, key, info)
        return info.isCancelled
    }

    /** Whether the binding is in each of KeyBinding's tables: by description, by key code, its category. */
    fun tables(description: String, key: KeyBinding): List<Boolean> = listOf(
        (table("field_74516_a") as Map<*, *>)[description] === key,
        key in (table("field_74514_b") as KeyBindingMap).lookupAll(CODE),
        key.func_151466_e() in table("field_151473_c") as Set<*>,
    )
}
