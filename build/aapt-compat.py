#!/usr/bin/env python3
"""Rewrites, in an unpacked AAR's res folder, what Debian's aapt (Android 10) can't read:
aapt2's <macro> (each @macro/ reference takes the macro's value) and a format given again to a
framework attribute (android:...) inside a declare-styleable, a dimension given as a fraction, and a layout's reference to an id
that the layout defines further down (@id/ becomes @+id/)."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[name] = value.strip()
for name in list(macros):
    while macros[name].startswith('@macro/'):
        macros[name] = macros[macros[name][7:]]
for f in files:
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if os.path.basename(os.path.dirname(f)).startswith('layout'):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
