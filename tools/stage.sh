#!/usr/bin/env bash
# Recomputes the compiler excludes in pom.xml with ../shared/stage (after `mvn generate-sources`).
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
python3 ../shared/stage --cp @"$target"/classpath.txt --always "$target"/generated-sources/r \
  --src src/main/java --src stubs/src/main/java > "$target"/excludes.txt
python3 - "$target"/excludes.txt <<'PY'
import re, sys
# Maven reads "$$" in a plugin parameter as one "$": write each "$$" of a file name twice.
lines = ''.join('            %s\n' % l.strip().replace('$$', '$$$$') for l in open(sys.argv[1]) if l.strip())
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- stage:begin -->\n).*?(\s*<!-- stage:end -->)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
import os
tmp = 'pom.xml.%d.tmp' % os.getpid()
open(tmp, 'w').write(pom)
os.replace(tmp, 'pom.xml')
PY
