#!/usr/bin/env python3
"""Debian's aapt (v1) insists that 'attr' is the package's first resource type (0x7f01....), while the committed R
classes (made by aapt2) give 'anim' that type and 'attr' 0x7f03. So aapt builds with the two type bytes swapped
(public.xml pins are swapped on the way in) and this script swaps them back in its output:
  public SRC DST   copy res/values/public.xml, swapping the type byte of anim and attr pins
  apk FILE         resources.arsc (type ids, type names, every reference, style parent and bag key) and every
                   binary XML (resource maps, typed attribute values) of the compiled resource package
  java DIR         the R.java files aapt wrote
"""
import re, struct, sys, zipfile, shutil, os

A, B = 0x7f01, 0x7f03
def swap(v):
    hi = v >> 16
    return ((B if hi == A else A) << 16) | (v & 0xffff) if hi in (A, B) else v
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute

def fix_value(b, off):  # Res_value at off: size u16, res0 u8, dataType u8, data u32
    if b[off + 3] in REF_TYPES:
        struct.pack_into("<I", b, off + 4, swap(struct.unpack_from("<I", b, off + 4)[0]))

def fix_u32(b, off):
    struct.pack_into("<I", b, off, swap(struct.unpack_from("<I", b, off)[0]))

def fix_arsc(b):
    _, hsize, size = struct.unpack_from("<HHI", b, 0)
    off = hsize
    while off < size:
        ctype, chs, csize = struct.unpack_from("<HHI", b, off)
        if ctype == 0x0200:
            fix_package(b, off, chs, csize)
        off += csize

def fix_package(b, pkg, hs, size):
    type_strings = struct.unpack_from("<I", b, pkg + 268)[0]
    sp = pkg + type_strings  # type name i is type id i+1: swap names 1 and 3
    sp_hs = struct.unpack_from("<H", b, sp + 2)[0]
    o1, o3 = sp + sp_hs, sp + sp_hs + 8
    s1, s3 = b[o1:o1 + 4], b[o3:o3 + 4]
    b[o1:o1 + 4], b[o3:o3 + 4] = s3, s1
    off = pkg + hs
    while off < pkg + size:
        ctype, chs, csize = struct.unpack_from("<HHI", b, off)
        if ctype in (0x0201, 0x0202):  # type, type spec: id byte right after the chunk header
            tid = b[off + 8]
            b[off + 8] = {A & 0xff: B & 0xff, B & 0xff: A & 0xff}.get(tid, tid)
        if ctype == 0x0201:
            count, start = struct.unpack_from("<II", b, off + 12)
            for i in range(count):
                eo = struct.unpack_from("<I", b, off + chs + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = off + start + eo
                esize, flags = struct.unpack_from("<HH", b, e)
                if flags & 0x0001:  # complex: parent, count, then maps (name u32 + Res_value)
                    fix_u32(b, e + 8)
                    n = struct.unpack_from("<I", b, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_u32(b, m)
                        fix_value(b, m + 4)
                        m += 12
                else:
                    fix_value(b, e + esize)
        off += csize

def fix_xml(b):
    off = struct.unpack_from("<H", b, 2)[0]
    while off < len(b):
        ctype, chs, csize = struct.unpack_from("<HHI", b, off)
        if ctype == 0x0180:
            for p in range(off + chs, off + csize, 4):
                fix_u32(b, p)
        elif ctype == 0x0102:
            ext = off + chs
            astart, asize, acount = struct.unpack_from("<HHH", b, ext + 8)
            for i in range(acount):
                fix_value(b, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            fix_value(b, off + chs + 4)
        off += csize

def fix_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            b = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                fix_arsc(b)
            elif info.filename.endswith(".xml") and b[:2] == b"\x03\x00":
                fix_xml(b)
            zout.writestr(info, bytes(b))
    shutil.move(tmp, path)

def fix_java(d):
    pat = re.compile(r"0x(7f0[13])([0-9a-fA-F]{4})\b")
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith(".java"):
                p = os.path.join(root, f)
                t = open(p).read()
                n = pat.sub(lambda m: "0x%04x%s" % (swap(int(m.group(1), 16) << 16) >> 16, m.group(2)), t)
                if n != t:
                    open(p, "w").write(n)

if __name__ == "__main__":
    cmd = sys.argv[1]
    if cmd == "public":
        t = open(sys.argv[2]).read()
        t = re.sub(r'(<public\s+type="(?:anim|attr)"[^>]*id=")0x(7f0[13])',
                   lambda m: m.group(1) + "0x%04x" % (swap(int(m.group(2), 16) << 16) >> 16), t)
        open(sys.argv[3], "w").write(t)
    elif cmd == "apk":
        fix_apk(sys.argv[2])
    elif cmd == "java":
        fix_java(sys.argv[2])
